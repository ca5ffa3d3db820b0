package app.navigation.select

import android.view.View
import android.widget.TextView
import app.home.form.ScreenTest
import com.google.firebase.Timestamp
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.data.QuestionData
import eu.lordarix.goalsmvi.model.data.StepsMetadataData
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import eu.lordarix.goalsmvi.model.select.SelectItem
import eu.lordarix.goalsmvi.model.select.SelectItemArguments
import eu.lordarix.goalsmvi.model.select.SelectMeasureTypeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The select screen with the measure types of goal "g1", and with its questions.
 */
@RunWith(RobolectricTestRunner::class)
class SelectScreenTest : ScreenTest() {

    override fun seed() {
        db.collection("goals").document("g1").set(mapOf("userId" to uid, "name" to "Race", "startingDate" to Timestamp.now()))
        db.collection("users").document(uid).collection("customQuestions").document("c1").set(mapOf("name" to "Mine?"))
    }

    private fun openMeasureTypes() = open(R.id.selectFragment, "items" to SelectItemArguments.MeasureType(
        SelectMeasureTypeProvider.items(activity), "g1", StepsMetadataData(4, 1, 4f, 1f)))

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun rows(id: Int) = (1 until list(R.id.lSelectItemRecyclerView).adapter!!.itemCount)
        .map { text(row(R.id.lSelectItemRecyclerView, it), id) }

    private fun formFields() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        .primaryNavigationFragment!!.requireArguments().getParcelable<FormFieldsArguments>("fields")

    @Test
    fun `measure types show three cards and set the goal's measure type`() {
        openMeasureTypes()
        assertEquals(activity.getString(R.string.select_measure_type_title), text(row(R.id.lSelectItemRecyclerView, 0), R.id.lOneLineHeaderText))
        assertEquals(listOf(R.string.select_measure_type_by_value_header, R.string.select_measure_type_by_steps_header,
            R.string.select_measure_type_manually_header).map { activity.getString(it) }, rows(R.id.lSelectMeasureTypeTitle))
        assertFalse(activity.findViewById<View>(R.id.lSelectItemAddButton).isShown)

        click(row(R.id.lSelectItemRecyclerView, 1))
        assertEquals(FormFieldsArguments.EnterMeasureValues("g1"), formFields())
        nav.navigateUp()
        idle()
        click(row(R.id.lSelectItemRecyclerView, 2))
        assertEquals("STEPS", doc("goals/g1")!!["measureType"])
        assertEquals(0.25, number(doc("goals/g1")!!["progress"]), 1e-6)
        assertEquals(R.id.goalsFragment, destination)

        openMeasureTypes()
        click(row(R.id.lSelectItemRecyclerView, 3))
        assertEquals("MANUAL", doc("goals/g1")!!["measureType"])
        assertEquals("Race", doc("goals/g1")!!["name"])
    }

    @Test
    fun `questions open their forms and delete mode deletes a custom question`() {
        open(R.id.selectFragment, "items" to SelectItemArguments.Question(listOf(
            SelectItem.Question("q1", QuestionData("q1", "Why?"), 2),
            SelectItem.Question("c1", QuestionData("c1", "Mine?"), 0)), "g1"))
        assertEquals(listOf("Why?", "Mine?"), rows(R.id.lSelectTextItemTitle))
        assertEquals(listOf(activity.getString(R.string.motivational_question_many_answers, 2), ""), rows(R.id.lSelectTextItemFooter))

        click(row(R.id.lSelectItemRecyclerView, 1))
        assertEquals(FormFieldsArguments.AnswerQuestion("g1", QuestionData("q1", "Why?")), formFields())
        nav.navigateUp()
        idle()
        click(activity.findViewById(R.id.lSelectItemAddButton))
        assertEquals(FormFieldsArguments.AddCustomQuestion, formFields())
        nav.navigateUp()
        idle()

        assertFalse(row(R.id.lSelectItemRecyclerView, 2).findViewById<View>(R.id.lSelectTextItemDeleteButton).isShown)
        menu(R.id.menuItemDeleteMode)
        assertTrue(row(R.id.lSelectItemRecyclerView, 2).findViewById<View>(R.id.lSelectTextItemDeleteButton).isShown)
        click(row(R.id.lSelectItemRecyclerView, 2).findViewById(R.id.lSelectTextItemDeleteButton))
        assertNull(doc("users/$uid/customQuestions/c1"))
        assertEquals(listOf("Why?"), rows(R.id.lSelectTextItemTitle))
    }
}
