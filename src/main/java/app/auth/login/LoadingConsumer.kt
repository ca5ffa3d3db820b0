package app.auth.login

import app.account.LoginResponse
import io.reactivex.functions.Consumer

class LoadingConsumer(private val presenter: LoginViewModel)
    : Consumer<LoginResponse> {
    override fun accept(t: LoginResponse) {
        // Runs for every login response, updating the user with waitForLogin set.
        presenter.writeUserUseCase.updateUser(waitForLogin = true)
    }
}
