package app.goaldetails

import app.goaldetails.provider.GoalItems
import io.reactivex.functions.Function

/**
 * Wraps the built sections in a ListUpdated partial state for the reducer.
 */
object ListUpdateMapper : Function<List<GoalItems>, GoalDetailsPartialViewState> {
    override fun apply(sections: List<GoalItems>) =
        GoalDetailsPartialViewState.ListUpdated(sections)
}
