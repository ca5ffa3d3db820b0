/*
 * Wraps the list of select items and uses the data class toString, which includes every item, as
 * its key.
 */
package app.navigation.select

import app.base.ViewState
import eu.lordarix.goalsmvi.model.select.SelectItem

data class SelectViewState (val items: List<SelectItem>) : ViewState {

    override fun getKey() : String = toString()
}
