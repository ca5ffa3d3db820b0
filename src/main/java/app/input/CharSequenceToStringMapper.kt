/*
 * Converts any CharSequence to its String form for RxJava mapping.
 */
package app.input

import io.reactivex.functions.Function

object CharSequenceToStringMapper : Function<CharSequence, String> {

    override fun apply(text: CharSequence): String = text.toString()
}
