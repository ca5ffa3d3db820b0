/*
 * The two partial updates the goals state can receive: a new row list, or the per-status filter
 * selection.
 */
package app.goals.home

import app.base.PartialViewState
import eu.lordarix.goalsmvi.model.enums.GoalStatus

sealed class GoalsPartialViewState : PartialViewState {

  data class ListUpdate(val list: List<GoalItem>) : GoalsPartialViewState()

  data class FiltersSelected(val selectedFilters: Map<GoalStatus, Boolean>) : GoalsPartialViewState()
}
