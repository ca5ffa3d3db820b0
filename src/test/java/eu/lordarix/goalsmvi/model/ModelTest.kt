/*
 * Checks the model classes without any screen: navigation arguments must come back equal after
 * passing through a Parcel, and the Firestore entities must write only the fields they were given
 * and convert to goal data with the expected derived values.
 */
package eu.lordarix.goalsmvi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp
import eu.lordarix.goalsmvi.model.data.QuestionData
import eu.lordarix.goalsmvi.model.data.StepData
import eu.lordarix.goalsmvi.model.entity.GoalEntity
import eu.lordarix.goalsmvi.model.entity.GoalValuesEntity
import eu.lordarix.goalsmvi.model.entity.PhotoEntity
import eu.lordarix.goalsmvi.model.entity.StepEntity
import eu.lordarix.goalsmvi.model.enums.GoalStatus
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import eu.lordarix.goalsmvi.model.select.SelectItem
import eu.lordarix.goalsmvi.model.select.SelectItemArguments
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModelTest {

    private fun <T : Parcelable> roundTrip(value: T): Parcelable? {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(value, 0)
        // Writing leaves the position at the end and reading starts at the current position, so it
        // must be rewound first.
        parcel.setDataPosition(0)
        // The parcel goes back to the pool only after the value has been read from it.
        return parcel.readParcelable<T>(javaClass.classLoader).also { parcel.recycle() }
    }

    @Test
    fun `navigation arguments survive a parcel with their fields`() {
        val step = StepData("s1", "Run 5 km", 1.5f, false, null, DateTime(1_600_000_000_000), DateTime(1_500_000_000_000))
        val editStep = FormFieldsArguments.EditStep(step)
        assertEquals(editStep, roundTrip(editStep))
        assertEquals(editStep.fields, (roundTrip(editStep) as FormFieldsArguments).fields)
        assertEquals(FormFieldsArguments.EnterName, roundTrip(FormFieldsArguments.EnterName))
        val questions = SelectItemArguments.Question(listOf(SelectItem.Question("q1", QuestionData("q1", "Why?"), 2)), "g1")
        assertEquals(questions, roundTrip(questions))
    }

    @Test
    fun `goal entity writes one name per field and reads back as goal data`() {
        val now = Timestamp(Date(1_600_000_000_000))
        val fields = GoalEntity(goalStatus = GoalStatus.COMPLETED, completedDate = now, lastUpdate = now).fieldsMap()
        assertEquals(setOf("goalStatus", "completedDate", "lastUpdate"), fields.keys)
        assertEquals(setOf("completed", "completedDate"), StepEntity(completed = true, completedDate = now).fieldsMap().keys)
        assertEquals(emptyMap<String, Any>(), PhotoEntity().fieldsMap())

        // A goal with only a name is expected to give no goal data.
        assertNull(GoalEntity(name = "Run").toGoalData())
        val goal = GoalEntity(name = "Run", startingDate = Timestamp(Date(1_599_136_000_000)), completedDate = now,
                goalValues = GoalValuesEntity(80f, 70f, 75f, "kg")).apply { id = "g1" }.toGoalData()!!
        assertEquals("g1", goal.id)
        // No status was given, so the default is expected, even though a completedDate is set.
        assertEquals(GoalStatus.IN_PROGRESS, goal.goalStatus)
        // 1_600_000_000_000 minus 1_599_136_000_000 is 864_000_000 ms, exactly 10 days from start
        // to completion.
        assertEquals(10, goal.completedInDays())
        // 75 lies halfway between 80 and 70, so progress is expected to be 0.5.
        assertEquals(0.5f, goal.valuesData!!.progress())
    }
}
