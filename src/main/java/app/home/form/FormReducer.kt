/*
 * Folds each form partial into a copy of the current form state, and an Error also turns Save off.
 */
package app.home.form

import app.base.ViewStateTransformer
import app.home.form.FormPartialViewState.Error
import app.home.form.FormPartialViewState.SaveEnabled
import app.home.form.FormPartialViewState.Success

object FormReducer : ViewStateTransformer<FormViewState, FormPartialViewState> {

    override fun reduce(
            currentViewState: FormViewState,
            partial: FormPartialViewState
    ): FormViewState =
            when (partial) {
                is SaveEnabled ->
                    currentViewState.copy(isSaveEnabled = partial.isSaveEnabled)
                is Error ->
                    currentViewState.copy(errorMsg = partial.errorMsg, isSaveEnabled = false)
                // Success clears only the message and leaves Save as it was until the next
                // SaveEnabled.
                Success ->
                    currentViewState.copy(errorMsg = null)
            }
}
