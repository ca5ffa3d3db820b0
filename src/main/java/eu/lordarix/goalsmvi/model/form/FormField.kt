/*
 * Models the rows of a form. Input drives a text or date row and Weight drives a weight selector
 * row, and FormAdapter picks the row view by subclass.
 */
package eu.lordarix.goalsmvi.model.form

import app.input.InputType
import eu.lordarix.goalsmvi.model.enums.ImeOption
import org.joda.time.DateTime

/**
 * One row of a form. Rows are map keys of the entered values, so they compare by value.
 * label is a string resource id.
 */
sealed class FormField {
    abstract val label: Int

    /**
     * A text, number or date field, prefilled with text or, for DATE, with date. labelText, when
     * set, is shown instead of label.
     */
    data class Input(
            override val label: Int,
            val type: InputType,
            val ime: ImeOption,
            val text: String? = null,
            val date: DateTime? = null,
            val labelText: String? = null
    ) : FormField()

    /**
     * A step's weight row, starting at 1 unless a value is given.
     */
    data class Weight(
            override val label: Int,
            val weight: Float = 1f
    ) : FormField()
}
