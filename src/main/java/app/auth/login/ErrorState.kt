/*
 * The fields hold string resource ids, and empty() equals the no-argument constructor, leaving all
 * four null.
 */
package app.auth.login

import androidx.annotation.StringRes

/**
 * Error texts of a sign-in form: a general one and one under each field; null shows none.
 */
data class ErrorState(
        @StringRes val networkError: Int? = null,
        @StringRes val nameError: Int? = null,
        @StringRes val emailError: Int? = null,
        @StringRes val passwordError: Int? = null
) {
    companion object {
        fun empty() = ErrorState()
    }
}
