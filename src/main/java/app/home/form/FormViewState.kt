/*
 * The key is the data-class toString, so it changes whenever any field changes.
 */
package app.home.form

import app.base.ViewState

data class FormViewState(
        val errorMsg: String?,
        val isSaveEnabled: Boolean,
        val formArgumentsName: String
) : ViewState {

    override fun getKey(): String = toString()
}
