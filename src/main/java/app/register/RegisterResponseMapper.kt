/*
 * Maps a register response to the next register screen state. On success it also updates the
 * stored user and leaves the screen.
 */
package app.register

import app.account.RegisterResponse
import app.auth.login.RegisterCredentials
import eu.lordarix.goalsmvi.R
import io.reactivex.functions.Function

class RegisterResponseMapper(
    private val presenter: RegisterAnonymousViewModel,
    private val credentials: RegisterCredentials
) : Function<RegisterResponse, RegisterAnonymousPartialViewState> {
    override fun apply(registerResponse: RegisterResponse): RegisterAnonymousPartialViewState {
        when (registerResponse) {
            RegisterResponse.Ok -> {
                // The user is saved with the name from the credentials and marked as not
                // anonymous, then the screen is left. Initial is still returned after that.
                presenter.writeUserUseCase.updateUser(name = credentials.name, anonymous = false)
                presenter.navigateUp()
            }
            // A cancel changes nothing and falls through to Initial.
            RegisterResponse.Canceled -> {
            }
            is RegisterResponse.Error -> {
                // Only this branch returns early, and it uses the generic unknown-error string.
                return RegisterAnonymousPartialViewState.Error(R.string.unknown_error)
            }
        }
        return RegisterAnonymousPartialViewState.Initial
    }
}
