/*
 * Wraps the view model's user creation as an RxJava Action, for use as a stream callback.
 */
package app.goals.home

import io.reactivex.functions.Action

class CreateUserAction (
    private val presenter: GoalsViewModel
) : Action {

    /**
     * Each run asks the owner's write use case to create the user document.
     */
    override fun run() {
        presenter.writeUserUseCase.createUser()
    }
}
