/*
 * Changes a form state can go through: the Save flag, an error message, or a cleared error.
 */
package app.home.form

import app.base.PartialViewState

sealed class FormPartialViewState: PartialViewState {
    data class SaveEnabled(val isSaveEnabled: Boolean): FormPartialViewState()
    data class Error(val errorMsg: String): FormPartialViewState()
    object Success : FormPartialViewState()
}
