/*
 * Maps a goal to a HideMenuItem partial state for one menu item, hiding it when that item's
 * predicate returns true.
 */
package app.goaldetails

import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.data.GoalData
import eu.lordarix.goalsmvi.model.enums.GoalStatus
import eu.lordarix.goalsmvi.model.enums.MeasureType
import io.reactivex.functions.Function

class MenuVisibilityMapper(
    private val itemId: Int,
    private val filter: (GoalData) -> Boolean
) : Function<GoalData, GoalDetailsPartialViewState> {
    companion object {
        /**
         * Cancel shows only for an in-progress goal, and resume shows only for a cancelled one.
         */
        val cancelGoalItem = MenuVisibilityMapper(R.id.menuItemCancelGoal) {
            it.goalStatus != GoalStatus.IN_PROGRESS
        }
        val resumeGoalItem = MenuVisibilityMapper(R.id.menuItemResumeGoal) {
            it.goalStatus != GoalStatus.CANCELLED
        }
        /**
         * Change target value shows only for an in-progress goal measured by VALUE, and change
         * measure type shows for any in-progress goal with a measure type set.
         */
        val changeTargetValueItem = MenuVisibilityMapper(R.id.menuItemChangeTargetValue) {
            it.measureType != MeasureType.VALUE || it.goalStatus != GoalStatus.IN_PROGRESS
        }
        val changeMeasureTypeItem = MenuVisibilityMapper(R.id.menuItemChangeMeasureType) {
            it.measureType == null || it.goalStatus != GoalStatus.IN_PROGRESS
        }
    }

    override fun apply(goal: GoalData): GoalDetailsPartialViewState {
        val hidden = filter.invoke(goal)
        return GoalDetailsPartialViewState.HideMenuItem(itemId, hidden)
    }
}
