/*
 * Holds the register screen state, which defaults to not loading with an empty error. Its key is
 * its toString.
 */
package app.register

import app.auth.login.ErrorState
import app.base.ViewState

data class RegisterAnonymousViewState(
    val isLoading: Boolean = false,
    val error: ErrorState = ErrorState.empty()
) : ViewState {
    override fun getKey() = toString()
}
