/*
 * Robolectric tests of a goal's steps screen: the list, the two donut charts, checking a step, the
 * edit and add forms and delete mode, with each action read back from the goal and step documents.
 * Step "x" belongs to another goal and must never be listed. The Run row is looked up by name, so
 * the tests do not depend on the list's sort order.
 */
package app.nav.steps

import android.widget.CheckBox
import android.widget.LinearLayout
import com.google.firebase.Timestamp
import eu.lordarix.goalsmvi.AppTest
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.enums.MeasureType
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The steps screen of goal "g1", measured by steps, with a done step "Plan" and an open step "Run".
 */
@RunWith(RobolectricTestRunner::class)
class StepsScreenTest : AppTest() {

    @Before
    fun seed() {
        signIn()
        set("goals/g1", "userId" to uid, "name" to "Race", "startingDate" to Timestamp.now(), "measureType" to "STEPS")
        step("s1", "Plan", 1f, true)
        step("s2", "Run", 3f, false)
        set("steps/x", "goalId" to "g2", "name" to "Other", "createdDate" to Timestamp.now())
        home()
    }

    private fun step(id: String, name: String, weight: Float, completed: Boolean) = set("steps/$id", "goalId" to "g1",
        "userId" to uid, "name" to name, "priority" to weight, "completed" to completed, "createdDate" to Timestamp(id.last().code.toLong(), 0))

    private fun openSteps() = open(R.id.stepsFragment, "goalId" to "g1", "measureType" to MeasureType.STEPS)

    private fun names() = (0 until count(R.id.lStepsRecyclerView))
        .map { text(row(R.id.lStepsRecyclerView, it), R.id.lStepItemStepName) }

    private fun runRow() = row(R.id.lStepsRecyclerView, names().indexOf("Run"))

    private fun goal() = doc("goals/g1")!!

    @Test
    fun `lists the goal's steps with the two charts`() {
        openSteps()
        assertEquals(setOf("Plan", "Run"), names().toSet())
        assertTrue(shown(R.id.lStepsRecyclerViewContainer))
        assertFalse(shown(R.id.lStepsEmptyStateContainer))
        assertFalse(shown(R.id.lStepsProgressBar))
        assertEquals(string(R.string.step_item_weight, "3"), text(runRow(), R.id.lStepItemWeight))
        assertFalse(runRow().findViewById<CheckBox>(R.id.lStepItemCheckbox).isChecked)
        val charts = activity.findViewById<LinearLayout>(R.id.lStepsChartsContainer)
        // Expected charts: the first counts steps, 1 of 2 done; the second sums weights, 1 of 1 +
        // 3 = 4. The goal document was seeded without stepsMetadata.
        assertEquals(2, charts.childCount)
        assertEquals(listOf("1", "2"), listOf(R.id.lSmallDonutProgressValueText, R.id.lSmallDonutProgressToLabel).map { text(charts.getChildAt(0), it) })
        assertEquals(listOf("1", "4"), listOf(R.id.lSmallDonutProgressValueText, R.id.lSmallDonutProgressToLabel).map { text(charts.getChildAt(1), it) })

        back()
        set("goals/g3", "userId" to uid, "name" to "Swim", "startingDate" to Timestamp.now())
        open(R.id.goalDetailsFragment, "goalId" to "g3")
        // Row 2 of the goal details grid leads to the steps screen; g3 has no steps, so the empty
        // state replaces the list.
        click(row(R.id.lGoalDetailsRecyclerView, 2))
        assertEquals(R.id.stepsFragment, destination)
        assertTrue(shown(R.id.lStepsEmptyStateContainer))
        assertFalse(shown(R.id.lStepsRecyclerViewContainer))
    }

    @Test
    fun `checking a step completes it and recomputes the goal, unchecking reverses it`() {
        openSteps()
        click(runRow().findViewById(R.id.lStepItemCheckbox))
        assertEquals(true, doc("steps/s2")!!["completed"])
        assertTrue(doc("steps/s2")!!["completedDate"] is Timestamp)
        // With Run checked, the completed weight is 1 + 3 = 4 of 4, so progress is 1.0 and the
        // goal becomes COMPLETED; the kept name shows that the recompute leaves other fields
        // alone.
        assertEquals(1.0, number(goal()["progress"]), 1e-6)
        assertEquals("COMPLETED", goal()["goalStatus"])
        assertEquals(2.0, number((goal()["stepsMetadata"] as Map<*, *>)["stepsDone"]), 0.0)
        assertEquals("Race", goal()["name"])

        click(runRow().findViewById(R.id.lStepItemCheckbox))
        assertEquals(false, doc("steps/s2")!!["completed"])
        // Unchecking leaves only Plan's weight, 1 / 4 = 0.25, and the status returns to
        // IN_PROGRESS.
        assertEquals(0.25, number(goal()["progress"]), 1e-6)
        assertEquals("IN_PROGRESS", goal()["goalStatus"])
    }

    @Test
    fun `a step opens its edit form, the button the add form, and delete mode deletes`() {
        openSteps()
        click(runRow())
        assertEquals(R.id.formFragment, destination)
        // Clicking the row opens the edit form with that step, while the add button passes only
        // the goal id.
        assertEquals("s2", (fields() as FormFieldsArguments.EditStep).step.id)
        back()
        click(R.id.lStepsFab)
        assertEquals(FormFieldsArguments.AddStep("g1"), fields())
        back()

        assertFalse(shown(runRow(), R.id.lStepItemDeleteButton))
        menu(R.id.menuItemDeleteMode)
        assertTrue(shown(runRow(), R.id.lStepItemDeleteButton))
        click(runRow().findViewById(R.id.lStepItemDeleteButton))
        assertNull(doc("steps/s2"))
        assertEquals(listOf("Plan"), names())
        // After Run is deleted only Plan remains, done with weight 1 of 1, so progress is 1.0.
        assertEquals(1.0, number(goal()["progress"]), 1e-6)
        assertEquals(1.0, number((goal()["stepsMetadata"] as Map<*, *>)["allSteps"]), 0.0)
        click(row(R.id.lStepsRecyclerView, 0).findViewById(R.id.lStepItemDeleteButton))
        // With no steps left there is no weight to divide by, and progress is expected to drop to
        // 0.
        assertEquals(0.0, number(goal()["progress"]), 0.0)
    }
}
