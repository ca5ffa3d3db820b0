/*
 * Immutable summary of a steps list: task count, completed count, total weight and completed
 * weight, all defaulting to zero.
 */
package app.steps.items

data class StepsHeader constructor(
    val tasksSize: Int = 0,
    val tasksCompleted: Int = 0,
    val weightAll: Float = 0f,
    val weightCompleted: Float = 0f
) {

    override fun toString(): String = "StepsHeader(tasksSize=$tasksSize, tasksCompleted=$tasksCompleted, weightAll=$weightAll, weightCompleted=$weightCompleted)"
}
