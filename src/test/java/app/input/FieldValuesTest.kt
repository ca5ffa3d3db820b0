/*
 * Robolectric test that gives an EditTextView each input type, feeds it text or a date and records
 * what its anyChanges stream emits. It runs with a plain Application, so none of the app's own
 * application setup is involved.
 */
package app.input

import android.app.Application
import eu.lordarix.goalsmvi.common.view.EditTextView
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FieldValuesTest {

    private fun valuesOf(type: InputType, input: EditTextView.() -> Unit): List<FormFieldValue> {
        val field = EditTextView(RuntimeEnvironment.getApplication()).apply { this.type = type }
        val values = field.anyChanges().test()
        // Emissions already made on subscription are counted here and dropped from the result, so
        // only values caused by the input are compared.
        val initial = values.valueCount()
        field.input()
        return values.values().drop(initial)
    }

    @Test
    fun `each field type gives only its own kind of value`() {
        assertEquals(listOf(FormFieldValue.Text("5 km")), valuesOf(InputType.SHORT_TEXT) { setText("5 km") })
        assertEquals(listOf(FormFieldValue.Text("secret")), valuesOf(InputType.PASSWORD) { setText("secret") })
        assertEquals(listOf(FormFieldValue.Number(5)), valuesOf(InputType.INTEGER) { setText("5") })
        assertEquals(listOf(FormFieldValue.Number(2.5)), valuesOf(InputType.DECIMAL) { setText("2.5") })
        // A lone minus sign in a decimal field is not a number yet and comes out as Empty.
        assertEquals(listOf(FormFieldValue.Empty), valuesOf(InputType.DECIMAL) { setText("-") })
        val date = DateTime(2020, 5, 1, 0, 0)
        assertEquals(listOf(FormFieldValue.Date(date)), valuesOf(InputType.DATE) { this.date = date })
    }
}
