/*
 * Applies one partial change to a copy of the current steps state and leaves every other field
 * unchanged.
 */
package app.nav.steps

import app.base.ViewStateTransformer
import app.steps.items.StepsListItem

object StepsReducer : ViewStateTransformer<StepsViewState, StepsPartialViewState> {
    override fun reduce(currentViewState: StepsViewState, partial: StepsPartialViewState): StepsViewState {
        return when (partial) {
            is StepsPartialViewState.Steps -> currentViewState.copy(
                items = partial.steps.map { StepsListItem(step = it, deleteMode = currentViewState.isDeleteMode) },
                isLoading = false
            )
            is StepsPartialViewState.Header -> currentViewState.copy(header = partial.header)
            is StepsPartialViewState.DeleteMode -> currentViewState.copy(
                isDeleteMode = partial.deleteMode,
                items = currentViewState.items.map { it.copy(deleteMode = partial.deleteMode) }
            )
            StepsPartialViewState.Loading -> currentViewState.copy(isLoading = true)
        }
    }
}
