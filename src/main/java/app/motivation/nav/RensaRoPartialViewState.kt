package app.motivation.nav

import app.base.PartialViewState
import eu.lordarix.goalsmvi.model.data.AnswerData

/**
 * RensaRoReducer merges each case into the view state. DeleteMode carries the
 * resulting flag, not a toggle.
 */
sealed class RensaRoPartialViewState : PartialViewState {
    object LoadingAnswers : RensaRoPartialViewState()
    data class Answers(val answers: List<AnswerData>) : RensaRoPartialViewState()
    object LoadingQuestions : RensaRoPartialViewState()
    object QuestionsLoaded : RensaRoPartialViewState()
    data class DeleteMode(val isInDeleteMode: Boolean) : RensaRoPartialViewState()
}
