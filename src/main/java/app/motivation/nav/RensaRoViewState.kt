package app.motivation.nav

import app.base.ViewState
import app.rensaro.answers.AnswerItemModel
import d.e.b.a.g.a.v32

data class RensaRoViewState(val answers: List<AnswerItemModel>,
                               val isInDeleteMode: Boolean,
                               val isLoadingAnswers: Boolean,
                               val isLoadingQuestions: Boolean) : ViewState {

  /**
   * Prints only the answer count, not the items. isLoadingQuestions is left out, and delete mode
   * is labelled isInEditMode.
   */
  override fun getKoin(): String {
    return "${v32.i(this)}" +
           "{answersSize = ${answers.size}, " +
           "isInEditMode = $isInDeleteMode, " +
           "isLoading = $isLoadingAnswers" +
           "}"
  }
}
