/*
 * Immutable state of the goal details screen: the section list plus four menu visibility flags,
 * where the defaults hide the measure-type and target-value edits and show cancel and resume.
 */
package app.goaldetails

import app.base.ViewState
import app.extensions.describe
import app.goal.details.section.GoalDetailsSection

data class GoalDetailsViewState(
        val sections: List<GoalDetailsSection> = emptyList(),
        val isEditMeasureTypeHidden: Boolean = true,
        val isEditTargetValueHidden: Boolean = true,
        val isCancelGoalHidden: Boolean = false,
        val isResumeGoalHidden: Boolean = false
) : ViewState {

    /**
     * Only the sections follow describe() here; the four menu flags never appear in the log
     * output.
     */
    override fun toLogString(): String = "${describe()}{sections: $sections}"
}
