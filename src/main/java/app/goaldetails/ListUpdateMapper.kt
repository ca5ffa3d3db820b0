/*
 * Wraps a built section list into a ListUpdated partial view state for the reducer.
 */
package app.goaldetails

import app.goal.details.section.GoalDetailsSection
import io.reactivex.functions.Function

object ListUpdateMapper : Function<List<GoalDetailsSection>, GoalDetailsPartialViewState> {
    override fun apply(sections: List<GoalDetailsSection>) =
        GoalDetailsPartialViewState.ListUpdated(sections)
}
