/*
 * Side-effect hook that runs on the anonymous sign-in result through doOnSuccess, before the
 * result is mapped to a view state; writeUserUseCase is reached through the view model.
 */
package app.auth.login

import app.account.LoginResponse
import io.reactivex.functions.Consumer

class AnonymousLoginConsumer(private val presenter: LoginViewModel)
    : Consumer<LoginResponse> {
    override fun accept(t: LoginResponse) {
        // Only a signed-in user gets its document, marked anonymous.
        if (t == LoginResponse.Ok) presenter.writeUserUseCase.createUser(anonymous = true)
    }
}
