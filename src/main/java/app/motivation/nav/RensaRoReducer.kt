package app.motivation.nav

import app.base.PartialViewState
import app.base.ViewState
import app.base.ViewStateTransformer
import app.rensaro.answers.AnswerItemModel

object RensaRoReducer: ViewStateTransformer {

  override fun reduce(currentViewState: ViewState, partial: PartialViewState): ViewState {
    // Both casts are unchecked: a state or partial from another screen throws ClassCastException.
    val currentState = currentViewState as RensaRoViewState
    val partialState = partial as RensaRoPartialViewState

    // Each partial changes only its own flags. Toggling delete mode also rewrites every answer
    // item, so the items and the screen flag agree.
    return when (partialState) {
      is RensaRoPartialViewState.Answers -> {
        // Newly loaded answers take the current delete-mode flag, so reloading keeps the screen in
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
