package app.nav.profile;

/** Marker type passed as the extra constructor parameter of {@link ActionProfileToForm}. */
public class ProfileNoArgs {
}
