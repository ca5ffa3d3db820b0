/*
 * RxJava filter passing text only while the bound EditTextView's type is DECIMAL or INTEGER; the
 * text is not inspected.
 */
package app.input

import app.input.InputType.*

import eu.lordarix.goalsmvi.common.view.EditTextView

import io.reactivex.functions.Predicate

class NumericFieldFilter(private val editText: EditTextView) : Predicate<CharSequence> {

    private val numericInputTypes = listOf(DECIMAL, INTEGER)

    override fun test(text: CharSequence) = numericInputTypes.contains(editText.type)
}
