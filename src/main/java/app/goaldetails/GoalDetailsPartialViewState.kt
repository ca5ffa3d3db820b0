/*
 * Partial updates the reducer folds into GoalDetailsViewState: a full replacement of the section
 * list, or the hidden flag of one menu item.
 */
package app.goaldetails

import app.base.PartialViewState
import app.goal.details.section.GoalDetailsSection

sealed class GoalDetailsPartialViewState : PartialViewState {
    data class ListUpdated(val list: List<GoalDetailsSection>) : GoalDetailsPartialViewState()
    data class HideMenuItem(val menuItemId: Int, val isHidden: Boolean) : GoalDetailsPartialViewState()
}
