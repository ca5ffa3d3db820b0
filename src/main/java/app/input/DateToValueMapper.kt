/*
 * Wraps a DateTime in FormFieldValue.Date for RxJava mapping chains.
 */
package app.input

import io.reactivex.functions.Function

import org.joda.time.DateTime

object DateToValueMapper : Function<DateTime, FormFieldValue> {

    override fun apply(date: DateTime) = FormFieldValue.Date(date)
}
