/*
 * Maps the registration result to a partial state; on success it also creates the user record with
 * the entered name and navigates home.
 */
package app.auth.login

import app.account.RegisterResponse
import eu.lordarix.goalsmvi.R
import io.reactivex.functions.Function

class RegisterResponseMapper(private val presenter: LoginViewModel, private val credentials: RegisterCredentials)
    : Function<RegisterResponse, LoginPartialViewState> {

    override fun apply(registerResponse: RegisterResponse): LoginPartialViewState {
        return when(registerResponse) {
            // Returns Initial after navigating so that loading stops; a canceled attempt also just
            // resets, with no error shown.
            RegisterResponse.Ok -> {
                presenter.writeUserUseCase.createUser(credentials.name)
                presenter.navigateToHome()
                LoginPartialViewState.Initial
            }
            RegisterResponse.Canceled -> LoginPartialViewState.Initial
            is RegisterResponse.Error -> {
                LoginPartialViewState.Error(
                        errorMessage = R.string.unknown_error
                )
            }
        }
    }
}
