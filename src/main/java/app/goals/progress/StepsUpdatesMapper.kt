/*
 * Turns completed steps into StepCompleted updates that carry running progress; a new mapper is
 * built for each goal emission.
 */
package app.goals.progress

import app.progress.model.ProgressUpdatesModel
import eu.lordarix.goalsmvi.model.data.GoalData
import eu.lordarix.goalsmvi.model.data.StepData
import io.reactivex.functions.Function

class StepsUpdatesMapper(private val goal: GoalData) : Function<List<StepData>, List<ProgressUpdatesModel>> {
    override fun apply(t: List<StepData>): List<ProgressUpdatesModel> {
        val allWeightSum = goal.stepsMetadata.allWeightSum
        // Each completed step adds its share of the total weight to the running progress; newest first
        return t.fold(emptyList<ProgressUpdatesModel>()) {acc, data ->
            val currentSum = acc.lastOrNull()?.progress ?: 0f
            // Progress is the previous entry's progress plus this step's weight over allWeightSum,
            // so entries accumulate in input order.
            val progress = currentSum + (data.weight / allWeightSum)
            // completedDate must be set; a null one throws.
            acc + ProgressUpdatesModel.StepCompleted(data.completedDate!!, data.name, data.weight, progress)
        }.reversed()
    }
}
