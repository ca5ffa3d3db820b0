/*
 * Folds each partial update into a new RensaRoViewState through copy, leaving the current state
 * unchanged.
 */
package app.motivation.nav

import app.base.ViewStateTransformer
import app.rensaro.answers.AnswerItemModel

object RensaRoReducer: ViewStateTransformer<RensaRoViewState, RensaRoPartialViewState> {

  override fun reduce(currentState: RensaRoViewState, partialState: RensaRoPartialViewState): RensaRoViewState {
    return when (partialState) {
      is RensaRoPartialViewState.Answers -> {
        // New answers take the current delete mode, so a reload during deletion keeps the items in
        // delete mode.
        val answersModels = partialState.answers.map { AnswerItemModel(it, currentState.isInDeleteMode) }
        currentState.copy(answers = answersModels, isLoadingAnswers = false)
      }
      is RensaRoPartialViewState.DeleteMode ->
        currentState.copy(answers = currentState.answers.map { it.copy(isInDeleteMode = partialState.isInDeleteMode) },
                     isInDeleteMode = partialState.isInDeleteMode)
      is RensaRoPartialViewState.LoadingAnswers -> currentState.copy(isLoadingAnswers = true)
      is RensaRoPartialViewState.QuestionsLoaded -> currentState.copy(isLoadingQuestions = false)
      is RensaRoPartialViewState.LoadingQuestions -> currentState.copy(isLoadingQuestions = true)
    }
  }

}
