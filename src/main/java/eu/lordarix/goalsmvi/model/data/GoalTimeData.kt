/*
 * Holds a goal's start, finish and current time and derives day counts and the elapsed fraction
 * from them, each truncating all three times to the start of their day.
 */
package eu.lordarix.goalsmvi.model.data

import org.joda.time.DateTime
import org.joda.time.Days

data class GoalTimeData(
        val startingTime: DateTime,
        val finishTime: DateTime,
        val currentTime: DateTime
) {
    fun daysLeft(): Int = Days.daysBetween(currentTime.withTimeAtStartOfDay().toLocalDate(), finishTime.withTimeAtStartOfDay().toLocalDate()).days

    fun daysSpent(): Int = Days.daysBetween(startingTime.withTimeAtStartOfDay().toLocalDate(), currentTime.withTimeAtStartOfDay().toLocalDate()).days

    /**
     * For example, start on day 0, finish on day 10 and current on day 5 give 0.5; a current day
     * past the finish gives more than 1.
     */
    fun timePercent(): Float = (currentTime.withTimeAtStartOfDay().millis - startingTime.withTimeAtStartOfDay().millis).toFloat() / (finishTime.withTimeAtStartOfDay().millis - startingTime.withTimeAtStartOfDay().millis)
}
