package app.register

import io.reactivex.functions.Action

/**
 * Clears the stored user by writing null, without a copy, then leaves the screen.
 */
class RegisterAction(private val presenter: RegisterAnonymousViewModel) : Action {
    override fun run() {
        presenter.writeUserUseCase.execute(user = null, makeCopy = false)
        presenter.navigateUp()
    }
}
