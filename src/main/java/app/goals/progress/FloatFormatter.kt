package app.goals.progress

import app.goals.util.formatFloat

/**
 * Widens any Number to Float first, so Double or Long values are formatted at Float precision.
 */
object FloatFormatter : (Number) -> String {
    override fun invoke(value: Number) = value.toFloat().formatFloat()
}
