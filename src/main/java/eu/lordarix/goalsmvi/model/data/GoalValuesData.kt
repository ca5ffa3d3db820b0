/*
 * Starting, target and current values of a measured goal, with progress and formatted strings
 * derived from them.
 */
package eu.lordarix.goalsmvi.model.data

import android.os.Parcelable
import app.extensions.format
import eu.lordarix.goalsmvi.model.entity.GoalValuesEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoalValuesData(
        val starting: Float,
        val target: Float,
        val current: Float,
        val unit: String?
) : Parcelable {

    /**
     * For example, starting 80, target 70 and current 75 give (75 - 80) / (70 - 80) = 0.5. Past
     * the target the result exceeds 1, and when starting equals target any other value gives an
     * infinity.
     */
    fun progress(): Float = progress(current)

    /**
     * Fraction of the way from starting to target; works for falling targets too. At the start it
     * is 0, not the -0 that a falling target's division gives.
     */
    fun progress(value: Float): Float = if (value == starting) 0f else (value - starting) / (target - starting)

    fun startingString(): String = format(starting)

    fun targetString(): String = format(target)

    fun currentString(): String = format(current)

    /**
     * Copies all four fields into the Firestore map type.
     */
    fun toEntity() = GoalValuesEntity(starting, target, current, unit)

    /**
     * The value in the default locale with at most two decimals, followed by the unit if any.
     */
    private fun format(value: Float): String =
            value.format() + (unit?.let { " $it" } ?: "")
}
