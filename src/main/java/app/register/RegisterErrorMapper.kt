/*
 * Logs a registration failure and turns it into an error state for the register screen.
 */
package app.register

import com.google.firebase.auth.FirebaseAuthUserCollisionException
import app.extensions.describe
import eu.lordarix.goalsmvi.R
import io.reactivex.functions.Function

class RegisterErrorMapper(
    private val presenter: RegisterAnonymousViewModel
) : Function<Throwable, RegisterAnonymousPartialViewState> {
    override fun apply(error: Throwable): RegisterAnonymousPartialViewState {
        // Every error is logged before it is mapped, tagged with the view model's description.
        presenter.logger.error(presenter.describe(), error, message = "Register error")
        return when (error) {
            is FirebaseAuthUserCollisionException -> {
                RegisterAnonymousPartialViewState.Error(
                    emailFieldError = R.string.register_email_used_error
                )
            }
            else -> RegisterAnonymousPartialViewState.Error(R.string.unknown_error)
        }
    }
}
