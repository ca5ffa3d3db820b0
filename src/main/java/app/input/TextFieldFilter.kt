/*
 * Passes strings only while the bound EditTextView has one of the text types listed below, and the
 * string itself is ignored.
 */
package app.input

import app.input.InputType.*

import eu.lordarix.goalsmvi.common.view.EditTextView

import io.reactivex.functions.Predicate

class TextFieldFilter(private val editText: EditTextView) : Predicate<String> {

    private val textInputTypes = listOf(SHORT_TEXT, TEXT, EMAIL, NAME, PASSWORD)

    override fun test(text: String) = textInputTypes.contains(editText.type)
}
