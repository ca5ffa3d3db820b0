/*
 * Folds each partial update into a new GoalsViewState copy: a list update replaces the items and
 * clears the loading flag, and a filter selection replaces only the selected filters.
 */
package app.goals.home

import app.base.ViewStateTransformer

object GoalsReducer : ViewStateTransformer<GoalsViewState, GoalsPartialViewState> {

    override fun reduce(currentViewState: GoalsViewState, partial: GoalsPartialViewState): GoalsViewState {
        return when (partial) {
            is GoalsPartialViewState.ListUpdate -> currentViewState.copy(items = partial.list, isLoading = false)
            is GoalsPartialViewState.FiltersSelected -> currentViewState.copy(filtersSelected = partial.selectedFilters)
        }
    }
}
