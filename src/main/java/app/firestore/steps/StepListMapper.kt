/*
 * Maps step entities to StepData, drops entities whose conversion yields null, and returns the
 * rest ordered by StepComparator.
 */
package app.firestore.steps

import app.goals.sort.StepComparator
import eu.lordarix.goalsmvi.model.data.StepData
import eu.lordarix.goalsmvi.model.entity.StepEntity
import io.reactivex.functions.Function

object StepListMapper : Function<List<StepEntity>, List<StepData>> {

    override fun apply(entityList: List<StepEntity>): List<StepData> {
        val dataList = entityList
            .map { it.toStepData() }
            .filterNotNull()

        return dataList.sortedWith(StepComparator)
    }
}
