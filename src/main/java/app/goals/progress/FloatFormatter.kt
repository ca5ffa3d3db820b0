/*
 * Turns any number into percent text by converting it to Float first.
 */
package app.goals.progress

import app.extensions.formatPercent

object FloatFormatter : (Number) -> String {
    override fun invoke(value: Number) = value.toFloat().formatPercent()
}
