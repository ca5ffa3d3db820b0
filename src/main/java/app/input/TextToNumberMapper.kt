/*
 * Maps text to a numeric FormFieldValue, falling back to Empty.
 */
package app.input

import io.reactivex.functions.Function

object TextToNumberMapper : Function<CharSequence, FormFieldValue> {

    override fun apply(text: CharSequence) =
            text.toString()
                    .let { textVale ->
                        textVale.toIntOrNull() ?: textVale.toDoubleOrNull()
                    }
                    ?.let { number ->
                        FormFieldValue.Number(number)
                    }
                    ?: FormFieldValue.Empty
}
