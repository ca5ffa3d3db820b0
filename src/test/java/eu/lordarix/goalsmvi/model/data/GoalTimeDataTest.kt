/*
 * Checks that GoalTimeData counts calendar days, not 24-hour spans: day 1 at 22:00 to day 5 at
 * 08:00 is only 3 days 10 hours, yet counts as 4, which is 0.4 of 10 days; 15 of 10 days gives -5
 * left and 1.5.
 */
package eu.lordarix.goalsmvi.model.data

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class GoalTimeDataTest {

    @Test
    fun `days and time spent count whole days, whatever the hour`() {
        val start = DateTime(2020, 3, 1, 22, 0, DateTimeZone.UTC)
        val time = GoalTimeData(start, start.plusDays(10).withHourOfDay(1), start.plusDays(4).withHourOfDay(8))
        assertEquals(6, time.daysLeft())
        assertEquals(4, time.daysSpent())
        assertEquals(0.4f, time.timePercent(), 0.0001f)

        val overdue = GoalTimeData(start, start.plusDays(10), start.plusDays(15))
        assertEquals(-5, overdue.daysLeft())
        assertEquals(1.5f, overdue.timePercent(), 0.0001f)
    }
}
