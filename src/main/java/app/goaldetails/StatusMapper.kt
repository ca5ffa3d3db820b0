/*
 * Extracts a goal's status so the view model can watch for status changes.
 */
package app.goaldetails

import eu.lordarix.goalsmvi.model.data.GoalData
import eu.lordarix.goalsmvi.model.enums.GoalStatus
import io.reactivex.functions.Function

object StatusMapper : Function<GoalData, GoalStatus> {
    override fun apply(goal: GoalData) = goal.goalStatus
}
