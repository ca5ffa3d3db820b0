/*
 * Partial states that the anonymous registration flow emits: a reset, a loading marker, or an
 * error that carries optional string-resource ids for a general message and for each field.
 */
package app.register

import androidx.annotation.StringRes
import app.base.PartialViewState

sealed class RegisterAnonymousPartialViewState : PartialViewState {

    object Initial : RegisterAnonymousPartialViewState()
    object Loading : RegisterAnonymousPartialViewState()
    data class Error(
            @StringRes val errorMessage: Int? = null,
            @StringRes val nameFieldError: Int? = null,
            @StringRes val emailFieldError: Int? = null,
            @StringRes val passFieldError: Int? = null
    ) : RegisterAnonymousPartialViewState()
}
