package app.input

import org.joda.time.DateTime

/** Sealed class wrapper type for form field value */
sealed class FormFieldValue {

    // Value holders
    data class Bool(val boolean: Boolean) : FormFieldValue()
    data class Text(val text: String) : FormFieldValue()
    /**
     * Can hold an Int or a Double from TextToNumberMapper, so readers must handle both.
     */
    data class Number(val number: kotlin.Number) : FormFieldValue()
    data class Date(val date: DateTime) : FormFieldValue()

    // Empty value holder
    object Empty : FormFieldValue()
}
