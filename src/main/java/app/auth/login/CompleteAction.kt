package app.auth.login

import io.reactivex.functions.Action

class CompleteAction(private val presenter: LoginViewModel)
    : Action {
    override fun run() {
        // Runs on completion; the user is updated before navigating home.
        presenter.writeUserUseCase.updateUser()
        presenter.navigateToHome()
    }
}
