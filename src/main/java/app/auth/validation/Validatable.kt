package app.auth.validation

/**
 * Result of an InputValidator check.
 */
interface Validatable {
    fun hasNoErrors(): Boolean
}
