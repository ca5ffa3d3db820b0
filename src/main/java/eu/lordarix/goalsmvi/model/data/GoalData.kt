/*
 * A goal with defaults already applied by GoalEntity.toGoalData. Its helpers count time from the
 * starting date.
 */
package eu.lordarix.goalsmvi.model.data

import eu.lordarix.goalsmvi.model.enums.GoalStatus
import eu.lordarix.goalsmvi.model.enums.MeasureType
import org.joda.time.DateTime
import org.joda.time.Days

data class GoalData(
        val id: String,
        val name: String,
        val photoUrl: String?,
        val goalStatus: GoalStatus,
        val measureType: MeasureType?,
        val valuesData: GoalValuesData?,
        val progress: Float,
        val stepsMetadata: StepsMetadataData,
        val startingDate: DateTime,
        val finishDate: DateTime?,
        val lastUpdate: DateTime?,
        val completedDate: DateTime?,
        val cancelledDate: DateTime?,
        val diaryNotesNumber: Int,
        val motivationAnswersNumber: Int
) {
    /**
     * Null when the goal has no finish date.
     */
    fun getGoalTimeData(currentTime: DateTime): GoalTimeData? =
            finishDate?.let { GoalTimeData(startingDate, it, currentTime) }

    /**
     * Null until the goal is completed.
     */
    fun completedInDays(): Int? = daysUntil(completedDate)

    fun cancelledAfterDays(): Int? = daysUntil(cancelledDate)

    /**
     * Share of the planned time used when the goal was completed; null without both dates.
     */
    fun completeInPercent(): Float? = timePercentAt(completedDate)

    /**
     * Null unless the goal has both a cancelled date and a finish date.
     */
    fun cancelledAfterPercent(): Float? = timePercentAt(cancelledDate)

    /**
     * Both dates are cut to their calendar day before counting. For example, a goal started at
     * 22:00 on the 1st and completed at 08:00 on the 3rd gives 2, and a same-day date gives 0.
     */
    private fun daysUntil(date: DateTime?): Int? = date?.let {
        Days.daysBetween(startingDate.withTimeAtStartOfDay().toLocalDate(), it.withTimeAtStartOfDay().toLocalDate()).days
    }

    /**
     * Needs both the given date and a finish date, and returns null otherwise.
     */
    private fun timePercentAt(date: DateTime?): Float? =
            if (date != null && finishDate != null) GoalTimeData(startingDate, finishDate, date).timePercent() else null
}
