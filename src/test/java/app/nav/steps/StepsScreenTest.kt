package app.nav.steps

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.home.form.ScreenTest
import com.google.firebase.Timestamp
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.enums.MeasureType
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The steps screen of goal "g1", measured by steps, with a done step "Plan" and an open step "Run".
 */
@RunWith(RobolectricTestRunner::class)
class StepsScreenTest : ScreenTest() {

    override fun seed() {
        db.collection("goals").document("g1").set(mapOf("userId" to uid, "name" to "Race", "startingDate" to Timestamp.now(),
            "measureType" to "STEPS"))
        step("s1", "Plan", 1f, true)
        step("s2", "Run", 3f, false)
        db.collection("steps").document("x").set(mapOf("goalId" to "g2", "name" to "Other", "createdDate" to Timestamp.now()))
    }

    private fun step(id: String, name: String, weight: Float, completed: Boolean) = db.collection("steps").document(id)
        .set(mapOf("goalId" to "g1", "userId" to uid, "name" to name, "priority" to weight, "completed" to completed,
            "createdDate" to Timestamp(id.last().code.toLong(), 0)))

    private fun openSteps(goalId: String = "g1") =
        open(R.id.stepsFragment, "goalId" to goalId, "measureType" to MeasureType.STEPS)

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun names() = (0 until list(R.id.lStepsRecyclerView).adapter!!.itemCount)
        .map { text(row(R.id.lStepsRecyclerView, it), R.id.lStepItemStepName) }

    private fun runRow() = row(R.id.lStepsRecyclerView, names().indexOf("Run"))

    private fun goal() = doc("goals/g1")!!

    @Test
    fun `lists the goal's steps with the two charts`() {
        openSteps()
        assertEquals(setOf("Plan", "Run"), names().toSet())
        assertTrue(activity.findViewById<View>(R.id.lStepsRecyclerViewContainer).isShown)
        assertFalse(activity.findViewById<View>(R.id.lStepsEmptyStateContainer).isShown)
        assertFalse(activity.findViewById<View>(R.id.lStepsProgressBar).isShown)
        assertEquals(activity.getString(R.string.step_item_weight, "3"), text(runRow(), R.id.lStepItemWeight))
        assertFalse(runRow().findViewById<CheckBox>(R.id.lStepItemCheckbox).isChecked)
        val charts = activity.findViewById<LinearLayout>(R.id.lStepsChartsContainer)
        assertEquals(2, charts.childCount)
        assertEquals(listOf("1", "2"), listOf(R.id.lSmallDonutProgressValueText, R.id.lSmallDonutProgressToLabel).map { text(charts.getChildAt(0), it) })
        assertEquals(listOf("1", "4"), listOf(R.id.lSmallDonutProgressValueText, R.id.lSmallDonutProgressToLabel).map { text(charts.getChildAt(1), it) })

        nav.navigateUp()
        openSteps("g3")
        assertTrue(activity.findViewById<View>(R.id.lStepsEmptyStateContainer).isShown)
        assertFalse(activity.findViewById<View>(R.id.lStepsRecyclerViewContainer).isShown)
    }

    @Test
    fun `checking a step completes it and recomputes the goal, unchecking reverses it`() {
        openSteps()
        click(runRow().findViewById(R.id.lStepItemCheckbox))
        assertEquals(true, doc("steps/s2")!!["completed"])
        assertTrue(doc("steps/s2")!!["completedDate"] is Timestamp)
        assertEquals(1.0, number(goal()["progress"]), 1e-6)
        assertEquals("COMPLETED", goal()["goalStatus"])
        assertEquals(2.0, number((goal()["stepsMetadata"] as Map<*, *>)["stepsDone"]), 0.0)
        assertEquals("Race", goal()["name"])

        click(runRow().findViewById(R.id.lStepItemCheckbox))
        assertEquals(false, doc("steps/s2")!!["completed"])
        assertEquals(0.25, number(goal()["progress"]), 1e-6)
        assertEquals("IN_PROGRESS", goal()["goalStatus"])
    }

    @Test
    fun `a step opens its edit form, the button the add form, and delete mode deletes`() {
        openSteps()
        click(runRow())
        assertEquals(R.id.formFragment, destination)
        assertEquals("s2", (activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .primaryNavigationFragment!!.requireArguments().getParcelable<FormFieldsArguments.EditStep>("fields"))!!.step.id)
        nav.navigateUp()
        idle()
        click(activity.findViewById(R.id.lStepsFab))
        assertEquals(FormFieldsArguments.AddStep("g1"), activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment!!.requireArguments().getParcelable("fields"))
        nav.navigateUp()
        idle()

        assertFalse(runRow().findViewById<View>(R.id.lStepItemDeleteButton).isShown)
        menu(R.id.menuItemDeleteMode)
        assertTrue(runRow().findViewById<View>(R.id.lStepItemDeleteButton).isShown)
        click(runRow().findViewById(R.id.lStepItemDeleteButton))
        assertNull(doc("steps/s2"))
        assertEquals(listOf("Plan"), names())
        assertEquals(1.0, number(goal()["progress"]), 1e-6)
        assertEquals(1.0, number((goal()["stepsMetadata"] as Map<*, *>)["allSteps"]), 0.0)
    }
}
