/*
 * Empty type passed to the RensaRo action constructors, which never read it.
 */
package app.motivation.nav;

public class RensaRoFragmentDirections {
}
