/*
 * Unit tests that sort small fixed lists with the goal and step comparators and compare the
 * resulting id order. Dates are whole days from a fixed base, so each expected order can be
 * checked by hand against the day numbers.
 */
package app.goals.sort

import app.goals.home.GoalsSorting
import eu.lordarix.goalsmvi.model.data.GoalData
import eu.lordarix.goalsmvi.model.data.StepData
import eu.lordarix.goalsmvi.model.data.StepsMetadataData
import eu.lordarix.goalsmvi.model.enums.GoalStatus
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class ComparatorsTest {

    private fun day(n: Int) = DateTime(2020, 1, 1, 0, 0).plusDays(n)

    private fun goal(id: String, status: GoalStatus = GoalStatus.IN_PROGRESS, progress: Float = 0f, start: Int = 0,
                     finish: Int? = null, update: Int? = null) =
        GoalData(id, id, null, status, null, null, progress, StepsMetadataData(0, 0, 0f, 0f), day(start),
                finish?.let(::day), update?.let(::day), null, null, 0, 0)

    private fun List<GoalData>.sortedBy(sorting: GoalsSorting) = sortedWith(GoalSortComparator(sorting)).map { it.id }

    @Test
    fun `goals sort by each option, undated ones last`() {
        // Hand checks: LAST_UPDATE goes by newest update (5, 3, 1, then undated c); FINISH_DATE by
        // earliest finish (2, 4, 9, then undated a); CREATE_DATE by newest start (4, 3, 2, 1);
        // PROGRESS by highest (0.9, 0.5, 0.2, 0.1).
        val goals = listOf(
                goal("b", GoalStatus.COMPLETED, 0.2f, start = 3, finish = 9, update = 1),
                goal("a", GoalStatus.IN_PROGRESS, 0.5f, start = 1, update = 5),
                goal("c", GoalStatus.IN_PROGRESS, 0.9f, start = 2, finish = 4),
                goal("d", GoalStatus.CANCELLED, 0.1f, start = 4, finish = 2, update = 3))
        assertEquals(listOf("a", "d", "b", "c"), goals.sortedBy(GoalsSorting.LAST_UPDATE))
        assertEquals(listOf("d", "c", "b", "a"), goals.sortedBy(GoalsSorting.FINISH_DATE))
        assertEquals(listOf("d", "b", "c", "a"), goals.sortedBy(GoalsSorting.CREATE_DATE))
        assertEquals(listOf("a", "b", "c", "d"), goals.sortedBy(GoalsSorting.ALPHABETICAL))
        assertEquals(listOf("c", "a", "b", "d"), goals.sortedBy(GoalsSorting.PROGRESS))
        // In-progress goals come first, then completed, then cancelled; sortedWith is stable, yet
        // c precedes a, so equal statuses are not left in list order.
        assertEquals(listOf("c", "a", "b", "d"), goals.sortedBy(GoalsSorting.STATUS))
    }

    @Test
    fun `open steps come first by finish date, undated after dated, then oldest created`() {
        fun step(id: String, completed: Boolean, finish: Int?, created: Int) =
            StepData(id, id, 1f, completed, null, finish?.let(::day), day(created))
        // "done" has the earliest finish date yet comes last, so completion outranks the date; the
        // two steps due on day 2 tie, and the one created on day 1 goes first.
        val steps = listOf(step("done", true, 1, 0), step("undated", false, null, 0), step("late", false, 5, 0),
                step("soonNew", false, 2, 3), step("soonOld", false, 2, 1))
        assertEquals(listOf("soonOld", "soonNew", "late", "undated", "done"),
                steps.sortedWith(StepComparator).map { it.id })
    }
}
