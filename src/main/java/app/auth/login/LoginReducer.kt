/*
 * Folds each partial state into a new LoginViewState by copying the current one, so fields that a
 * partial does not set carry over.
 */
package app.auth.login

import app.base.ViewStateTransformer

object LoginReducer : ViewStateTransformer<LoginViewState, LoginPartialViewState> {

    override fun reduce(
            currentViewState: LoginViewState,
            partial: LoginPartialViewState
    ): LoginViewState {
        // Exhaustive over the sealed class: Error clears loading and replaces every field error at
        // once, leaving unset ones null; SelectTab clears errors but keeps isLoading.
        return when(partial) {
            LoginPartialViewState.Initial ->
                currentViewState.copy(
                        isLoading = false,
                        error = ErrorState.empty()
                )
            // Loading leaves any earlier error in place until a later partial replaces it.
            LoginPartialViewState.Loading ->
                currentViewState.copy(isLoading = true)
            is LoginPartialViewState.Error ->
                currentViewState.copy(
                        isLoading = false,
                        error = ErrorState(
                                networkError = partial.errorMessage,
                                nameError = partial.nameFieldError,
                                emailError = partial.emailFieldError,
                                passwordError = partial.passFieldError
                        )
                )
            is LoginPartialViewState.SelectTab ->
                currentViewState.copy(
                        error = ErrorState.empty(),
                        selectedTab = partial.selectedTab
                )
        }
    }
}
