/*
 * Converts a list of goal entities to goal data, silently dropping any entity whose conversion
 * returns null.
 */
package app.goal

import eu.lordarix.goalsmvi.model.data.GoalData
import eu.lordarix.goalsmvi.model.entity.GoalEntity
import io.reactivex.functions.Function

object GoalEntityListMapper : Function<List<GoalEntity>, List<GoalData>> {
    override fun apply(list: List<GoalEntity>): List<GoalData> {
        return list.mapNotNull {
            it.toGoalData()
        }
    }
}
