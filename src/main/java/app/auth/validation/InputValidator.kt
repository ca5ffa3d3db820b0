/*
 * Shared field checks for validators, each returning a string resource id for the first rule that
 * fails, or null when the input passes.
 */
package app.auth.validation

import android.util.Patterns
import eu.lordarix.goalsmvi.R

abstract class InputValidator<T: Validatable>{

	abstract fun validate(): T

	fun validateEmail(email: String): Int? {
		return if (email.isBlank()) {
			R.string.validation_field_required
		} else if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
			R.string.validation_wrong_email_format
		}else null
	}

	fun validatePassword(password: String): Int? {
		return if (password.isBlank()) {
			R.string.validation_field_required
		} else if(password.length < 5){
			R.string.validation_password_to_short
		}else null
	}
}
