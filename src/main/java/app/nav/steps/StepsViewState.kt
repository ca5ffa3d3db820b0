/*
 * Holds everything the steps screen renders.
 */
package app.nav.steps

import app.base.ViewState
import app.extensions.describe
import app.steps.items.StepsHeader
import app.steps.items.StepsListItem

data class StepsViewState(
    val header: StepsHeader,
    val items: List<StepsListItem>,
    val isDeleteMode: Boolean,
    val isLoading: Boolean
) : ViewState {
    override fun getKey(): String {
        // The key shows items only as a count, and it labels the delete flag as isInEditMode.
        return "${describe()}{header = $header, itemsSize = ${items.size}, isInEditMode = $isDeleteMode, isLoading = $isLoading}"
    }
}
