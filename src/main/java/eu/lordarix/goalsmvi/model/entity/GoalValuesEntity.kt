/*
 * The goalValues part of a goal document, which converts to GoalValuesData for the progress math.
 */
package eu.lordarix.goalsmvi.model.entity

import eu.lordarix.goalsmvi.model.data.GoalValuesData

/**
 * The goalValues map inside a goal document.
 */
data class GoalValuesEntity(
        var starting: Float? = null,
        var target: Float? = null,
        var current: Float? = null,
        var unit: String? = null
) : FirestoreChildEntity() {

    /**
     * Null unless starting and target are set; a missing current value equals the starting one.
     */
    fun toData(): GoalValuesData? {
        val starting = starting ?: return null
        val target = target ?: return null
        // For example, starting 80 and target 70 with no current value give current 80, so
        // progress is 0.
        return GoalValuesData(starting, target, current ?: starting, unit)
    }
}
