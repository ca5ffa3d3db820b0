/*
 * RxJava filter that passes dates only while the bound EditTextView's type is DATE, ignoring the
 * date itself.
 */
package app.input

import eu.lordarix.goalsmvi.common.view.EditTextView

import io.reactivex.functions.Predicate

import org.joda.time.DateTime

class DateFieldFilter(private val editText: EditTextView) : Predicate<DateTime> {

    override fun test(time: DateTime) = InputType.DATE == editText.type
}
