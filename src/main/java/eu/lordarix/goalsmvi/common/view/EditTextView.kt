/*
 * An EditText that sets keyboard type and line limits from a chosen input kind and exposes edits
 * as Rx streams. Text edits and dates picked through a DatePickerDialog each travel their own
 * path. anyChanges merges the text, date and numeric pipelines into one FormFieldValue stream, and
 * imeActions reports done presses. For the date kind, a tap opens the picker, and the chosen day
 * is written back through the date property, which both shows the day and emits it.
 */
package eu.lordarix.goalsmvi.common.view

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import app.input.CharSequenceToStringMapper
import app.input.DateFieldFilter
import app.input.DateToValueMapper
import app.input.FormFieldValue
import app.input.InputType
import app.input.NumericFieldFilter
import app.input.StringToTextValueMapper
import app.input.TextFieldFilter
import app.input.TextToNumberMapper

import com.jakewharton.rxbinding3.widget.textChanges

import eu.lordarix.goalsmvi.model.enums.ImeOption

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import org.joda.time.DateTime

import java.text.SimpleDateFormat
import java.util.Calendar

class EditTextView : EditText {

    /**
     * A PublishSubject, so imeActions subscribers see only done presses made after they subscribe.
     */
    private val imeSubject = PublishSubject.create<Unit>()
    /**
     * A BehaviorSubject keeps the last date, so a later anyChanges subscriber still receives it.
     */
    private val dateSubject = BehaviorSubject.create<DateTime>()

    /**
     * The initializer assigns the backing field without running this setter. The view therefore
     * keeps its inflated settings until type is assigned, and the same holds for ime.
     */
    var type = InputType.TEXT
        set(value) {
            field = value
            when(value) {
                InputType.NAME -> {
                    maxLines = 1
                    inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                }
                InputType.EMAIL -> {
                    maxLines = 1
                    inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
                InputType.PASSWORD -> {
                    maxLines = 1
                    inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                InputType.SHORT_TEXT -> {
                    isSingleLine = true
                    maxLines = 2
                    maxEms = 100
                    inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE
                }
                InputType.TEXT -> {
                    isSingleLine = false
                    maxLines = 30
                    inputType = android.text.InputType.TYPE_CLASS_TEXT or
                            android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                            android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE
                }
                InputType.INTEGER -> {
                    maxLines = 1
                    inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_SIGNED
                }
                InputType.DECIMAL -> {
                    maxLines = 1
                    inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
                }
                InputType.DATE -> {
                    maxLines = 1
                    inputType = android.text.InputType.TYPE_CLASS_DATETIME or android.text.InputType.TYPE_DATETIME_VARIATION_DATE
                    // With focus disabled, a tap reaches the click listener set in the constructor
                    // and opens the picker instead of placing a cursor.
                    isFocusable = false
                    isFocusableInTouchMode = false
                }
            }
        }

    var ime = ImeOption.NEXT
        set(value) {
            field = value
            imeOptions = when(value) {
                ImeOption.NEXT -> EditorInfo.IME_ACTION_NEXT
                ImeOption.DONE -> EditorInfo.IME_ACTION_DONE
            }
        }

    var date: DateTime? = null
        set(value) {
            // Only a changed value is applied. Assigning null stores it but leaves the shown text
            // and dateSubject as they are.
            if (field != value) {
                value?.let {
                    setDateToView(it)
                    dateSubject.onNext(it)
                }
                field = value
            }
        }

    val imeActions: Observable<Unit> = imeSubject

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setOnClickListener {
            if (type == InputType.DATE) {
                showDatePicker()
            }
        }
        // Emits on imeActions only for the done action, and only when there is no key event or
        // shift is held. Returning true consumes the action, while false lets EditText's default
        // handling run. The next action chosen through ime never emits.
        setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (event == null || event.isShiftPressed) {
                    imeSubject.onNext(Unit)
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * DatePickerDialog counts months from 0 and Joda from 1. Picking March gives monthOfYear 2,
     * which is stored as month 3, at the start of that day.
     */
    private val dateListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        date = DateTime().withTimeAtStartOfDay().withYear(year).withMonthOfYear(monthOfYear+1).withDayOfMonth(dayOfMonth)
    }

    private fun setDateToView(time: DateTime) {
        // setText also fires textChanges, so the formatted date enters the text and numeric
        // pipelines of anyChanges, where their filters decide whether it passes.
        setText(SimpleDateFormat.getDateInstance().format(time.millis))
    }

    fun anyChanges(): Observable<FormFieldValue> {
        // Each call builds two separate textChanges bindings. Each binding emits the current text
        // on subscription and then every edit.
        val changedText = textChanges()
            .map(CharSequenceToStringMapper)
            .filter(TextFieldFilter(this))
            .map(StringToTextValueMapper)
        val changedDate = dateSubject
            .filter(DateFieldFilter(this))
            .map(DateToValueMapper)
        val changedNumeric = textChanges()
            .filter(NumericFieldFilter(this))
            .map(TextToNumberMapper)

        return Observable.merge(changedText, changedDate, changedNumeric)
    }

    fun showDatePicker() {
        val localDate = Calendar.getInstance()
        date?.let {
            // Joda month 7 (July) becomes Calendar month 6. Without a date, the picker opens on
            // today.
            localDate.set(it.year, it.monthOfYear-1, it.dayOfMonth)
        }
        DatePickerDialog(
            context,
            dateListener,
            localDate.get(Calendar.YEAR),
            localDate.get(Calendar.MONTH),
            localDate.get(Calendar.DAY_OF_MONTH)).show()
    }

}
