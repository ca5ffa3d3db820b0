/*
 * Renaming a constant changes the stored string that queries compare against.
 */
package eu.lordarix.goalsmvi.model.enums

/**
 * The "type" field of a progress update document; queried by name.
 */
enum class ProgressUpdateType {
    VALUE,
    MANUAL
}
