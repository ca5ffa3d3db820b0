/*
 * Picks the progress section for a goal from its measure type, so the view model can map each goal
 * emission into one section model.
 */
package app.goals.progress

import app.progress.model.ProgressSectionModel
import eu.lordarix.goalsmvi.model.data.GoalData
import eu.lordarix.goalsmvi.model.enums.MeasureType
import io.reactivex.functions.Function

object GoalSectionMapper : Function<GoalData, ProgressSectionModel> {
    override fun apply(goal: GoalData): ProgressSectionModel {
        val valueData = goal.valuesData
        // A VALUE goal lacking valuesData, or any unmatched measure type, gives Empty, which
        // ProgressCombiner later drops.
        return when {
            goal.measureType == MeasureType.VALUE && valueData != null -> ProgressSectionModel.ValueProgressSection(valueData)
            goal.measureType == MeasureType.MANUAL -> ProgressSectionModel.ManualProgressSection(goal.progress)
            goal.measureType == MeasureType.STEPS -> ProgressSectionModel.StepsProgressSection(goal.stepsMetadata)
            else -> ProgressSectionModel.Empty
        }
    }
}
