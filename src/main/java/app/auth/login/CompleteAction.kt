package app.auth.login

import io.reactivex.functions.Action

class CompleteAction(private val presenter: LoginViewModel)
    : Action {
    override fun run() {
        // Runs on completion; the user document is written before navigating home.
        presenter.writeUserUseCase.createUser()
        presenter.navigateToHome()
    }
}
