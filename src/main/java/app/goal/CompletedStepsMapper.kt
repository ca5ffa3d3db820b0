/*
 * Converts step entities to data, dropping null conversions and keeping only steps that have a
 * completed date.
 */
package app.goal

import eu.lordarix.goalsmvi.model.data.StepData
import eu.lordarix.goalsmvi.model.entity.StepEntity
import io.reactivex.functions.Function

object CompletedStepsMapper : Function<List<StepEntity>, List<StepData>>{

    override fun apply(list: List<StepEntity>): List<StepData> =
        list.mapNotNull { it.toStepData() }.filter { it.completedDate != null }

}
