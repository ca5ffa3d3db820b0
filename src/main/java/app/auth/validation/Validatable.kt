package app.auth.validation

/**
 * Marker for input types an InputValidator checks; declares no members.
 */
interface Validatable
