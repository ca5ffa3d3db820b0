/*
 * A single photo kind, COMMON; no other constant is defined.
 */
package eu.lordarix.goalsmvi.model.enums

enum class PhotoType {
    COMMON
}
