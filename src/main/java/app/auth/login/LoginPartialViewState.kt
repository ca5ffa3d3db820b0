/*
 * Defines the partial state changes that LoginReducer folds into LoginViewState: reset, loading, a
 * tab switch, or an error carrying optional string resource ids for each field.
 */
package app.auth.login

import androidx.annotation.StringRes
import app.base.PartialViewState

sealed class LoginPartialViewState : PartialViewState {
    object Initial : LoginPartialViewState()
    object Loading : LoginPartialViewState()

    data class Error(
            @StringRes val errorMessage: Int? = null,
            @StringRes val nameFieldError: Int? = null,
            @StringRes val emailFieldError: Int? = null,
            @StringRes val passFieldError: Int? = null
    ) : LoginPartialViewState()

    data class SelectTab(val selectedTab: LoginTab) : LoginPartialViewState()
}
