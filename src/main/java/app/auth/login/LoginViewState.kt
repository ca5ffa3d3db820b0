/*
 * Holds the login screen state; the key is toString, so equal states produce equal keys.
 */
package app.auth.login

import app.base.ViewState

data class LoginViewState(
        val isLoading: Boolean = false,
        val error: ErrorState = ErrorState.empty(),
        val selectedTab: LoginTab = LoginTab.LOGIN
) : ViewState {
    override fun getKey(): String = toString()
}
