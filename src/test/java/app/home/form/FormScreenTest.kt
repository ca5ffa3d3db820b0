/*
 * Robolectric tests that open the form screen with each kind of FormFieldsArguments, type values
 * into its rows and check the Save item, the error text and the documents written. The Before seed
 * gives a goal, an answer, a diary entry and a step to edit. saveForm opens a form, fills it,
 * checks that Save is enabled, saves and expects to land on the goals screen again.
 */
package app.home.form

import android.widget.TextView
import com.google.firebase.Timestamp
import eu.lordarix.goalsmvi.AppTest
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.common.view.EditTextView
import eu.lordarix.goalsmvi.common.view.WeightSelectorView
import eu.lordarix.goalsmvi.model.data.AnswerData
import eu.lordarix.goalsmvi.model.data.DiaryData
import eu.lordarix.goalsmvi.model.data.GoalValuesData
import eu.lordarix.goalsmvi.model.data.QuestionData
import eu.lordarix.goalsmvi.model.data.StepData
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments.*
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The form screen, opened from the home screen of a signed-in user: its rows, its Save item and what
 * each kind of form writes to the Firestore stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FormScreenTest : AppTest() {

    /**
     * A fixed date, so stored timestamps can be compared exactly through toDate().
     */
    private val date = DateTime(2030, 6, 1, 0, 0)

    @Before
    fun seed() {
        signIn()
        set("goals/g1", "userId" to uid, "name" to "Run", "startingDate" to Timestamp.now())
        set("goals/g1/answers/a1", "questionId" to "q1", "questionName" to "Why?", "answer" to "Health", "answerTimestamp" to Timestamp.now())
        set("users/$uid/diary/d1", "note" to "Old", "goalId" to "g1")
        set("steps/s1", "goalId" to "g1", "name" to "Old step", "priority" to 1f)
        home()
    }

    private fun open(fields: FormFieldsArguments) = open(R.id.formFragment, "fields" to fields)

    private fun row(position: Int) = row(R.id.lFormRecyclerView, position)

    /**
     * The text field of a row; date rows are read and set through the same view's date property.
     */
    private fun input(position: Int) = row(position).findViewById<EditTextView>(R.id.lFormTextEditText)

    /** Types each value into its row: a String as text, a DateTime as date, a Float as weight. */
    private fun fill(vararg values: Any?) {
        // Row i takes the i-th value; a null or any other type matches no branch, so that row is
        // left as it is.
        values.forEachIndexed { i, value ->
            when (value) {
                is DateTime -> input(i).date = value
                is Float -> row(i).findViewById<WeightSelectorView>(R.id.lFormWeightSelector).weight = value
                is String -> input(i).setText(value)
            }
        }
        // Lets the typed values reach the form before Save or the error is checked.
        idle()
    }

    private fun saveEnabled() = toolbar.menu.findItem(R.id.menuFormItemSave).isEnabled

    private fun save() = menu(R.id.menuFormItemSave)

    private fun saveForm(fields: FormFieldsArguments, vararg values: Any?) {
        open(fields)
        fill(*values)
        assertTrue(saveEnabled())
        save()
        // The form was opened from the goals screen, so saving is expected to pop back there.
        assertEquals(R.id.goalsFragment, destination)
    }

    private fun error() = activity.findViewById<TextView>(R.id.lFormErrorMessage)

    @Test
    fun `rows show the fields filled from the arguments and Save waits for valid values`() {
        // EditStep arguments prefill the rows in order: name, weight, then date.
        open(EditStep(StepData("s1", "Old step", 2f, false, null, date, DateTime.now())))
        assertEquals(string(R.string.form_step_name_label), row(0).findViewById<TextView>(R.id.lFormTextLabel).text.toString())
        assertEquals("Old step", input(0).text.toString())
        assertEquals(2f, row(1).findViewById<WeightSelectorView>(R.id.lFormWeightSelector).weight)
        assertEquals(date, input(2).date)
        assertTrue(saveEnabled())
        // A blank name disables Save without showing an error, unlike the out-of-range values in
        // the next test.
        fill("  ")
        assertFalse(saveEnabled())
        assertFalse(error().isShown)
    }

    @Test
    fun `invalid values disable Save and show an error`() {
        open(UpdateProgress(0.2f, "g1"))
        // Stored progress 0.2 appears as the percent 20; 150 falls outside 0 to 100 and is refused
        // with the range message.
        assertEquals("20", input(0).text.toString())
        fill("150")
        assertFalse(saveEnabled())
        assertTrue(error().isShown)
        assertEquals(string(R.string.form_error_progress_range), error().text.toString())
        fill("50")
        assertTrue(saveEnabled())
        assertFalse(error().isShown)

        back()
        open(EnterMeasureValues("g1"))
        fill("10", "10")
        assertFalse(saveEnabled())
        assertEquals(string(R.string.form_error_same_values), error().text.toString())

        back()
        open(EnterName)
        assertFalse(saveEnabled())
    }

    @Test
    fun `a new goal's name creates the goal and opens its details`() {
        click(R.id.lGoalsFab)
        fill("Swim")
        // A new goal goes to its details rather than back to goals, so save() is used here instead
        // of saveForm.
        save()
        val goal = docs("goals").single { it["name"] == "Swim" }
        assertEquals(uid, goal["userId"])
        assertEquals("IN_PROGRESS", goal["goalStatus"])
        assertEquals(0.0, number(goal["progress"]), 0.0)
        assertTrue(goal["startingDate"] is Timestamp)
        assertEquals(R.id.goalDetailsFragment, destination)
    }

    @Test
    fun `goal forms update the goal`() {
        saveForm(EditName("Run", "g1"), "Run fast")
        assertEquals("Run fast", doc("goals/g1")!!["name"])
        saveForm(EnterFinishDate(null, "g1"), date)
        assertEquals(date.toDate(), (doc("goals/g1")!!["finishDate"] as Timestamp).toDate())
        // The name set by the first form survives the second, so each form writes only its own
        // field.
        assertEquals("Run fast", doc("goals/g1")!!["name"])
    }

    @Test
    fun `measure values set the goal's values and measure type`() {
        saveForm(EnterMeasureValues("g1"), "90", "80", "kg")
        val goal = doc("goals/g1")!!
        assertEquals("VALUE", goal["measureType"])
        // Stored numbers are turned into Double before comparing, so the check holds whatever
        // numeric type was written; the unit passes through unchanged. The current value starts
        // equal to the starting value, 90.
        assertEquals(mapOf("starting" to 90.0, "target" to 80.0, "current" to 90.0, "unit" to "kg"),
            (goal["goalValues"] as Map<*, *>).mapValues { (it.value as? Number)?.toDouble() ?: it.value })
        assertEquals("VALUE", docs("goals/g1/progressUpdates").single()["type"])
    }

    @Test
    fun `current and target values update the goal's values`() {
        val values = GoalValuesData(90f, 80f, 90f, "kg")
        saveForm(UpdateCurrentValue(values, "g1"), "85")
        assertEquals(85.0, number((doc("goals/g1")!!["goalValues"] as Map<*, *>)["current"]), 0.0)
        // Current 85, between start 90 and target 80, is halfway: (90 - 85) / (90 - 80) = 0.5.
        assertEquals(0.5, number(doc("goals/g1")!!["progress"]), 1e-6)
        // values still holds current 90 for the prefill; only the target is checked after saving
        // 70.
        saveForm(EditTargetValue(values, "g1", "Target"), "70")
        assertEquals(70.0, number((doc("goals/g1")!!["goalValues"] as Map<*, *>)["target"]), 0.0)
        assertEquals("Run", doc("goals/g1")!!["name"])
    }

    @Test
    fun `manual progress updates the goal and writes a progress update`() {
        saveForm(UpdateProgress(0f, "g1"), "100")
        // The typed 100 is a percent; it is stored as the fraction 1.0, and full progress marks
        // the goal COMPLETED.
        assertEquals(1.0, number(doc("goals/g1")!!["progress"]), 1e-6)
        assertEquals("COMPLETED", doc("goals/g1")!!["goalStatus"])
        val update = docs("goals/g1/progressUpdates").single()
        assertEquals("MANUAL", update["type"])
        assertEquals(1.0, number(update["value"]), 1e-6)
    }

    @Test
    fun `add and edit step write the step`() {
        saveForm(AddStep("g1"), "Buy shoes", 2f, date)
        val step = docs("steps").single { it["name"] == "Buy shoes" }
        assertEquals("g1", step["goalId"])
        assertEquals(false, step["completed"])
        assertEquals(2.0, number(step["priority"]), 0.0)
        // The date row of AddStep is stored in resetTimestamp.
        assertEquals(date.toDate(), (step["resetTimestamp"] as Timestamp).toDate())
        // Only name and weight are given, so the date row keeps its prefilled null.
        saveForm(EditStep(StepData("s1", "Old step", 1f, false, null, null, DateTime.now())), "New step", 5f)
        assertEquals("New step", doc("steps/s1")!!["name"])
        assertEquals(5.0, number(doc("steps/s1")!!["priority"]), 0.0)
    }

    @Test
    fun `add and edit diary entry write the entry`() {
        saveForm(AddDiaryEntry("g1"), "Ran 5 km", "Good pace", "")
        val entry = docs("users/$uid/diary").single { it["note"] == "Ran 5 km" }
        assertEquals("g1", entry["goalId"])
        assertEquals("Good pace", entry["positive"])
        assertTrue(entry["date"] is Timestamp)
        // The seed goal has no diaryNotesNumber field; one new entry leaves it at 1.
        assertEquals(1.0, number(doc("goals/g1")!!["diaryNotesNumber"]), 0.0)
        saveForm(EditDiaryEntry(DiaryData("d1", DateTime.now(), "Old", null, null)), "New", "", "Rain")
        assertEquals("New", doc("users/$uid/diary/d1")!!["note"])
        assertEquals("Rain", doc("users/$uid/diary/d1")!!["negative"])
    }

    @Test
    fun `questions and answers are written`() {
        saveForm(AddCustomQuestion, "What helps?")
        val question = docs("users/$uid/customQuestions").single()
        assertEquals("What helps?", question["name"])
        assertTrue(question["timestamp"] is Timestamp)
        saveForm(AnswerQuestion("g1", QuestionData("q2", "How?")), "Slowly")
        val answer = docs("goals/g1/answers").single { it["questionId"] == "q2" }
        assertEquals("How?", answer["questionName"])
        assertEquals("Slowly", answer["answer"])
        // The answer seeded in the Before method was written directly, so only this form's answer
        // is counted.
        assertEquals(1.0, number(doc("goals/g1")!!["motivationAnswersNumber"]), 0.0)
        saveForm(EditAnswer("g1", AnswerData("a1", "q1", "Why?", "Health", DateTime.now())), "Fun")
        assertEquals("Fun", doc("goals/g1/answers/a1")!!["answer"])
    }

    @Test
    fun `profile forms update the user and keep its other fields`() {
        saveForm(EditProfileName("Ann"), "Anna")
        saveForm(EditProfileMission(null), "Be fit")
        saveForm(EditProfileValues(null), "Health")
        val user = doc("users/$uid")!!
        // The email comes from sign-in and none of the three forms touches it, so each profile
        // form writes only its own field.
        assertEquals(listOf("Anna", "Be fit", "Health", "ann@example.com"),
            listOf(user["name"], user["mission"], user["values"], user["email"]))
    }
}
