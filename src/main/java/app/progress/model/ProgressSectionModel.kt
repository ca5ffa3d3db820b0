/*
 * Models the progress section as a closed set of variants, each holding only the goal data it
 * needs, so a `when` over this type can be exhaustive. Every instance gets its id from describe()
 * once, when it is built.
 */
package app.progress.model

import app.extensions.describe
import eu.lordarix.goalsmvi.model.ObjectWithId
import eu.lordarix.goalsmvi.model.data.GoalData
import eu.lordarix.goalsmvi.model.data.GoalTimeData
import eu.lordarix.goalsmvi.model.data.GoalValuesData
import eu.lordarix.goalsmvi.model.data.StepsMetadataData

sealed class ProgressSectionModel : ObjectWithId {
    /**
     * The id is a body property, so data-class equals ignores it, and each copy() runs describe()
     * again.
     */
    override val id: String = describe()

    object Empty : ProgressSectionModel()

    data class StepsProgressSection(
        val stepsMetadata: StepsMetadataData
    ) : ProgressSectionModel()

    data class TimeSection(
        val goalTime: GoalTimeData
    ) : ProgressSectionModel()

    data class ValueProgressSection(
        val goalValue: GoalValuesData
    ) : ProgressSectionModel()

    data class ManualProgressSection(
        val progress: Float
    ) : ProgressSectionModel()

    data class CompletedTimeSection(val goalData: GoalData) : ProgressSectionModel()

    data class CancelledTimeSection(val goalData: GoalData) : ProgressSectionModel()

}
