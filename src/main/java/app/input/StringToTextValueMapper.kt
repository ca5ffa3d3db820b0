/*
 * Wraps a String in FormFieldValue.Text for RxJava mapping chains.
 */
package app.input

import io.reactivex.functions.Function

object StringToTextValueMapper : Function<String, FormFieldValue> {

    override fun apply(text: String) = FormFieldValue.Text(text)
}
