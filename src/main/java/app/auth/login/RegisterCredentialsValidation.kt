/*
 * Holds the error resource ids for each field from registration validation; it reports no errors
 * only when all three ids are null.
 */
package app.auth.login

import androidx.annotation.StringRes
import app.auth.validation.Validatable

data class RegisterCredentialsValidation(
        @StringRes val emailErrorMsg: Int?,
        @StringRes val passwordErrorMsg: Int?,
        @StringRes val nameErrorMsg: Int?
) : Validatable {

    override fun hasNoErrors(): Boolean =
            emailErrorMsg == null && passwordErrorMsg == null && nameErrorMsg == null
}
