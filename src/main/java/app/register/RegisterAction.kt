package app.register

import io.reactivex.functions.Action

/**
 * Marks the stored user as no longer anonymous, keeping its name, then leaves the screen.
 */
class RegisterAction(private val presenter: RegisterAnonymousViewModel) : Action {
    override fun run() {
        presenter.writeUserUseCase.updateUser(name = null, anonymous = false)
        presenter.navigateUp()
    }
}
