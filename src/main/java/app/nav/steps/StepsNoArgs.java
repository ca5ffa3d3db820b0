package app.nav.steps;

/** Marker type passed as the extra constructor parameter of {@link ActionStepsToForm}. */
public class StepsNoArgs {
}
