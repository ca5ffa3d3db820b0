/*
 * Robolectric tests of the select screen, opened with two kinds of SelectItemArguments: the three
 * measure types of goal "g1" with steps metadata, and a list of questions. Position 0 of the list
 * is a header, so rows() reads from position 1. Picking a measure type either writes it at once or
 * opens a form first, and each pick is checked against the goal document.
 */
package app.navigation.select

import com.google.firebase.Timestamp
import eu.lordarix.goalsmvi.AppTest
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.common.view.EditTextView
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The select screen with the measure types of goal "g1", and with its questions.
 */
@RunWith(RobolectricTestRunner::class)
class SelectScreenTest : AppTest() {

    @Before
    fun seed() {
        signIn()
        set("goals/g1", "userId" to uid, "name" to "Race", "startingDate" to Timestamp.now())
        set("users/$uid/customQuestions/c1", "name" to "Mine?")
        home()
    }

    private fun openMeasureTypes() = open(R.id.selectFragment, "items" to SelectItemArguments.MeasureType(
        SelectMeasureTypeProvider.items(activity), "g1", StepsMetadataData(4, 1, 4f, 1f)))

    private fun openQuestions() = open(R.id.selectFragment, "items" to SelectItemArguments.Question(listOf(
        SelectItem.Question("q1", QuestionData("q1", "Why?"), 2),
        SelectItem.Question("c1", QuestionData("c1", "Mine?", isCustom = true), 0)), "g1"))

    private fun rows(id: Int) = (1 until count(R.id.lSelectItemRecyclerView))
        .map { text(row(R.id.lSelectItemRecyclerView, it), id) }

    @Test
    fun `measure types show three cards and set the goal's measure type`() {
        openMeasureTypes()
        assertEquals(string(R.string.select_measure_type_title), text(row(R.id.lSelectItemRecyclerView, 0), R.id.lOneLineHeaderText))
        assertEquals(listOf(R.string.select_measure_type_by_value_header, R.string.select_measure_type_by_steps_header,
            R.string.select_measure_type_manually_header).map { string(it) }, rows(R.id.lSelectMeasureTypeTitle))
        assertFalse(shown(R.id.lSelectItemAddButton))

        // Row 2 is STEPS: it writes the measure type and progress at once and returns to the
        // screen the select was opened from.
        click(row(R.id.lSelectItemRecyclerView, 2))
        assertEquals("STEPS", doc("goals/g1")!!["measureType"])
        assertEquals(0.25, number(doc("goals/g1")!!["progress"]), 1e-6)
        assertEquals(R.id.goalsFragment, destination)

        open(R.id.goalDetailsFragment, "goalId" to "g1")
        openMeasureTypes()
        click(row(R.id.lSelectItemRecyclerView, 1))
        // Row 1, by value, opens the measure values form instead of writing the type itself.
        assertEquals(FormFieldsArguments.EnterMeasureValues("g1"), fields())
        // Only starting 84 and target 76.5 are typed, and the unit row is left empty; current
        // starts at 84, so the details grid shows 0%.
        listOf("84", "76.5").forEachIndexed { i, value ->
            row(R.id.lFormRecyclerView, i).findViewById<EditTextView>(R.id.lFormTextEditText).setText(value) }
        menu(R.id.menuFormItemSave)
        assertEquals(R.id.goalDetailsFragment, destination)
        assertEquals("0%", text(row(R.id.lGoalDetailsRecyclerView, 2), R.id.lGridProgressValueText))

        openMeasureTypes()
        // Row 3, manual, writes MANUAL and keeps the rest of the goal, as the name check shows.
        click(row(R.id.lSelectItemRecyclerView, 3))
        assertEquals("MANUAL", doc("goals/g1")!!["measureType"])
        assertEquals("Race", doc("goals/g1")!!["name"])
    }

    @Test
    fun `questions open their forms and delete mode deletes a custom question`() {
        openQuestions()
        assertEquals(listOf("Why?", "Mine?"), rows(R.id.lSelectTextItemTitle))
        // The footer shows the answer count only for q1; the custom question with 0 answers gets
        // an empty footer.
        assertEquals(listOf(string(R.string.motivational_question_many_answers, 2), ""), rows(R.id.lSelectTextItemFooter))

        click(row(R.id.lSelectItemRecyclerView, 1))
        assertEquals(FormFieldsArguments.AnswerQuestion("g1", QuestionData("q1", "Why?")), fields())
        // The select screen is reopened after each back() so every click starts from a fresh list.
        back()
        openQuestions()
        click(R.id.lSelectItemAddButton)
        assertEquals(FormFieldsArguments.AddCustomQuestion, fields())
        back()
        openQuestions()

        assertFalse(shown(row(R.id.lSelectItemRecyclerView, 2), R.id.lSelectTextItemDeleteButton))
        menu(R.id.menuItemDeleteMode)
        // Delete mode shows the delete button only on the custom question in row 2; q1 in row 1
        // gets none.
        assertFalse(shown(row(R.id.lSelectItemRecyclerView, 1), R.id.lSelectTextItemDeleteButton))
        assertTrue(shown(row(R.id.lSelectItemRecyclerView, 2), R.id.lSelectTextItemDeleteButton))
        click(row(R.id.lSelectItemRecyclerView, 2).findViewById(R.id.lSelectTextItemDeleteButton))
        assertNull(doc("users/$uid/customQuestions/c1"))
        assertEquals(listOf("Why?"), rows(R.id.lSelectTextItemTitle))
    }
}
