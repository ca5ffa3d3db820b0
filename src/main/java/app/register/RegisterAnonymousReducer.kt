/*
 * Folds each partial state into the previous full view state, and serves as the scan function for
 * the registration view model.
 */
package app.register

import app.auth.login.ErrorState
import app.base.ViewStateTransformer

object RegisterAnonymousReducer : ViewStateTransformer<RegisterAnonymousViewState, RegisterAnonymousPartialViewState> {

    override fun reduce(currentViewState: RegisterAnonymousViewState, partial: RegisterAnonymousPartialViewState): RegisterAnonymousViewState =
            when (partial) {
                // Initial clears both the loading flag and any error, so a successful result wipes
                // field errors left by an earlier attempt.
                RegisterAnonymousPartialViewState.Initial -> currentViewState.copy(isLoading = false, error = ErrorState.empty())
                // Loading leaves the current error in place, and only the next Initial or Error
                // replaces it.
                RegisterAnonymousPartialViewState.Loading -> currentViewState.copy(isLoading = true)
                is RegisterAnonymousPartialViewState.Error -> currentViewState.copy(isLoading = false, error = ErrorState(
                        partial.errorMessage,
                        partial.nameFieldError,
                        partial.emailFieldError,
                        partial.passFieldError))
            }
}
