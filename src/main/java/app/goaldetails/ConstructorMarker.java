package app.goaldetails;

// marker for constructors
public class ConstructorMarker {
}
