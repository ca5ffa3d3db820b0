/*
 * Goal lifecycle states, each with a sort rank from 0 to 2.
 */
package eu.lordarix.goalsmvi.model.enums

/**
 * Stored by name. Sorting by status puts the lower order first.
 */
enum class GoalStatus(val order: Int) {
    IN_PROGRESS(0),
    COMPLETED(1),
    CANCELLED(2)
}
