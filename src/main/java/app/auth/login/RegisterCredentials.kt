/*
 * Validates registration input by combining the inherited email and password checks with a
 * required-name check into one validation result.
 */
package app.auth.login

import app.auth.validation.InputValidator
import eu.lordarix.goalsmvi.R

data class RegisterCredentials(
        val login: String,
        val password: String,
        val name: String
) : InputValidator<RegisterCredentialsValidation>() {

    override fun validate(): RegisterCredentialsValidation {
        val emailError = validateEmail(login)
        val passError = validatePassword(password)
        // A name made only of whitespace counts as missing.
        val nameError = if (name.isBlank()) R.string.validation_field_required else null
        return RegisterCredentialsValidation(emailError, passError, nameError)
    }
}
