/*
 * Turns value progress records into ValueUpdate models, with progress computed from the goal's
 * valuesData; a new mapper is built for each goal emission.
 */
package app.goals.progress

import app.progress.model.ProgressUpdatesModel
import eu.lordarix.goalsmvi.model.data.GoalData
import eu.lordarix.goalsmvi.model.data.ProgressUpdateData
import io.reactivex.functions.Function

class ValueUpdatesMapper(private val goal: GoalData) : Function<List<ProgressUpdateData>, List<ProgressUpdatesModel>> {
    override fun apply(t: List<ProgressUpdateData>): List<ProgressUpdatesModel> {
        // Throws even for an empty list when the goal has no valuesData, which fails the updates
        // stream.
        val valuesData = goal.valuesData
                ?: throw IllegalStateException("Goal must have Values data to show Values updates")

        return t.map { data ->
            val progress = valuesData.progress(data.value)
            ProgressUpdatesModel.ValueUpdate(data.date, data.value, data.unit, progress)
        }
    }
}
