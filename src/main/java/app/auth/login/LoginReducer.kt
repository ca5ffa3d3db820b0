package app.auth.login

import app.base.ViewStateTransformer

object LoginReducer : ViewStateTransformer<LoginViewState, LoginPartialViewState> {

    override fun reduce(
            currentViewState: LoginViewState,
            partial: LoginPartialViewState
    ): LoginViewState {
        // Only login states and partials are accepted; any other type throws ClassCastException on
        // these casts.
        val reducedState = currentViewState as LoginViewState
        return when(val partial = partial as LoginPartialViewState) {
            LoginPartialViewState.Initial ->
                reducedState.copy(
                        isLoading = false,
                        error = ErrorState.empty()
                )
            // Leaves any earlier error showing; only Initial, Error or SelectTab replace it.
            LoginPartialViewState.Loading ->
                reducedState.copy(isLoading = true)
            is LoginPartialViewState.Error ->
                reducedState.copy(
                        isLoading = false,
                        error = ErrorState(
                                networkError = partial.errorMessage,
                                nameError = partial.nameFieldError,
                                emailError = partial.emailFieldError,
                                passwordError = partial.passFieldError
                        )
                )
            is LoginPartialViewState.SelectTab ->
                reducedState.copy(
                        error = ErrorState.empty(),
                        selectedTab = partial.selectedTab
                )
        }
    }
}
