/*
 * Three measuring modes; renaming one changes its stored string.
 */
package eu.lordarix.goalsmvi.model.enums

/**
 * How a goal's progress is measured; stored by name.
 */
enum class MeasureType {
    VALUE,
    MANUAL,
    STEPS
}
