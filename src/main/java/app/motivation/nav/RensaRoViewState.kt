/*
 * Answers screen state, with delete mode and loading flags.
 */
package app.motivation.nav

import app.base.ViewState
import app.extensions.describe
import app.rensaro.answers.AnswerItemModel

data class RensaRoViewState(val answers: List<AnswerItemModel>,
                               val isInDeleteMode: Boolean,
                               val isLoadingAnswers: Boolean,
                               val isLoadingQuestions: Boolean) : ViewState {

  override fun getKey(): String {
    // The key holds only the answer count and two flags, so states whose answers differ but have
    // equal counts, or that differ only in isLoadingQuestions, give the same key.
    return describe() +
           "{answersSize = ${answers.size}, " +
           "isInEditMode = $isInDeleteMode, " +
           "isLoading = $isLoadingAnswers" +
           "}"
  }
}
