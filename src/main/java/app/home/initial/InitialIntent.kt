/*
 * Declares no intent streams and only satisfies the InputIntents type.
 */
package app.home.initial

import app.base.InputIntents

class InitialIntent: InputIntents {
}
