/*
 * The two values a form row's ime can take.
 */
package eu.lordarix.goalsmvi.model.enums

/**
 * The keyboard action of a form text field.
 */
enum class ImeOption {
    NEXT,
    DONE
}
