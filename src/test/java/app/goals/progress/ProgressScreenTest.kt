/*
 * Robolectric UI tests that seed a signed-in user's goal and its three steps, then open the
 * progress screen and read its detail cards, its updates list and its chart. The Before seed runs
 * first and ends on the home screen, so each test navigates from there. The second test changes
 * the goal document while the screen is open and waits for the change to arrive before asserting.
 */
package app.goals.progress

import android.view.View
import com.google.firebase.Timestamp
import eu.lordarix.goalsmvi.AppTest
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.progress.ProgressArguments
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Progress details of goal "g1", measured by steps, with two steps done and one open; and the
 * all-steps screen from the goals menu.
 */
@RunWith(RobolectricTestRunner::class)
class ProgressScreenTest : AppTest() {

    @Before
    fun seed() {
        signIn()
        set("goals/g1", "userId" to uid, "name" to "Race", "startingDate" to ts(1),
            "finishDate" to Timestamp(DateTime.now().plusDays(10).toDate()), "measureType" to "STEPS", "goalStatus" to "IN_PROGRESS",
            "stepsMetadata" to mapOf("allSteps" to 3, "stepsDone" to 2, "allWeightSum" to 4f, "completedWeightSum" to 3f))
        // These steps match the seeded metadata: weights 1 and 2 are done out of a total of 4, so
        // the completed weight is 3 and two of three steps are done.
        step("s1", "Plan", 1f, ts(2))
        step("s2", "Train", 2f, ts(5))
        step("s3", "Run", 1f, null)
        home()
    }

    /**
     * The completed flag is derived from whether a completion date is given, so a seeded step is
     * done exactly when it has a date.
     */
    private fun step(id: String, name: String, weight: Float, completedDate: Timestamp?) = set("steps/$id", "goalId" to "g1",
        "name" to name, "priority" to weight, "completed" to (completedDate != null), "completedDate" to completedDate, "createdDate" to ts(1))

    @Test
    fun `shows the detail cards, the updates and their chart`() {
        open(R.id.progressFragment, "args" to ProgressArguments("g1"))
        assertEquals(2, count(R.id.lProgressGridRecyclerView))
        val steps = row(R.id.lProgressGridRecyclerView, 0)
        assertEquals(string(R.string.progress_details_title), text(steps, R.id.lProgressDetailsTitle))
        assertTrue(steps.findViewById<View>(R.id.lDetailsLabelWithValueValue) != null)
        assertEquals(string(R.string.time_details_title), text(row(R.id.lProgressGridRecyclerView, 1), R.id.lProgressDetailsTitle))

        assertTrue(shown(R.id.lProgressUpdatesCardView))
        assertTrue(shown(R.id.lProgressUpdatesChart))
        // Only the two completed steps appear as updates; the open step "Run" adds none.
        assertEquals(2, count(R.id.lProgressUpdatesRecyclerView))
        val newest = row(R.id.lProgressUpdatesRecyclerView, 0)
        assertEquals("Train", text(newest, R.id.lUpdatesStepNameOfStep))
        // Train, completed after Plan, is the newest; its progress is the completed weight up to
        // and including it, (1 + 2) / 4 = 0.75, formatted with the default locale's percent format
        // so the check holds in any locale.
        assertEquals(java.text.NumberFormat.getPercentInstance().format(0.75), text(newest, R.id.lUpdatesStepProgress))
    }

    @Test
    fun `after the goal changes its measure type, only the new type's updates show`() {
        open(R.id.progressFragment, "args" to ProgressArguments("g1"))
        set("goals/g1/progressUpdates/u1", "date" to ts(6), "value" to 85f, "unit" to "kg", "type" to "VALUE")
        db.collection("goals").document("g1").update(mapOf("measureType" to "VALUE",
            "goalValues" to mapOf("starting" to 90f, "target" to 80f, "current" to 85f, "unit" to "kg")))
        // Lets the goal update reach the open screen before the step write below, so that write
        // lands after the switch to VALUE.
        idle()
        // Completing the last step would add a steps-type update; the single row, holding a value
        // field, shows that only VALUE updates are listed after the switch.
        step("s3", "Run", 1f, ts(7))
        assertEquals(1, count(R.id.lProgressUpdatesRecyclerView))
        assertTrue(row(R.id.lProgressUpdatesRecyclerView, 0).findViewById<View>(R.id.lUpdatesValueValue) != null)
    }

    @Test
    fun `all steps opens from the goals menu`() {
        menu(R.id.allStepsFragment)
        assertEquals(R.id.allStepsFragment, destination)
    }
}
