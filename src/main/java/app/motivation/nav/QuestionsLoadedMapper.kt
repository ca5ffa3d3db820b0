/*
 * Turns each emitted question list into the one QuestionsLoaded partial view state, as an RxJava
 * Function.
 */
package app.motivation.nav

import io.reactivex.functions.Function

/**
 * The list is ignored, so any emission, even an empty list, marks questions as loaded.
 */
object QuestionsLoadedMapper : Function<List<*>, RensaRoPartialViewState> {
  override fun apply(list: List<*>): RensaRoPartialViewState {
    return RensaRoPartialViewState.QuestionsLoaded
  }
}
