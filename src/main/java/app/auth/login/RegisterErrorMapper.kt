/*
 * Turns a registration failure into an error partial state, after logging it with the view model's
 * logger and tag.
 */
package app.auth.login

import com.google.firebase.auth.FirebaseAuthUserCollisionException
import eu.lordarix.goalsmvi.R
import io.reactivex.functions.Function

class RegisterErrorMapper(private val presenter: LoginViewModel)
    : Function<Throwable, LoginPartialViewState> {

    override fun apply(error: Throwable): LoginPartialViewState {
        presenter.logger.error(presenter.tag, error, "Register error")
        // An email that is already registered is shown on the email field; any other failure
        // becomes a general message.
        return if (error is FirebaseAuthUserCollisionException) {
            LoginPartialViewState.Error(emailFieldError = R.string.register_email_used_error)
        } else {
            LoginPartialViewState.Error(errorMessage = R.string.unknown_error)
        }
    }
}
