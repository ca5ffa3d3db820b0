/*
 * Sends a password reset for the typed e-mail and shows an idle, loading, success or error state.
 * The back button navigates up.
 */
package app.start.reset

import app.account.ResetPasswordSubscriber
import app.account.UserAuthContext
import app.base.BaseViewModel
import app.base.InputIntents
import app.base.ViewState
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class ResetPasswordViewModel(private val userAuthContext: UserAuthContext)
    : BaseViewModel<ResetPasswordViewState, ResetPasswordInputIntents>() {

    override val intents = ResetPasswordInputIntents()

    init {
        intents.backClicks.subscribe { navigateUp() }.addTo(disposables)

        // An unknown or malformed e-mail fails the reset and shows the error text.
        intents.resetClicks.flatMap {
            // Reads the e-mail at click time, so if nothing has been typed an empty string is
            // sent. Each click shows loading, then success on completion or error on failure.
            // flatMap lets overlapping clicks interleave their states.
            Completable.create(ResetPasswordSubscriber(userAuthContext, intents.email.value.orEmpty()))
                    .toSingleDefault(ResetPasswordViewState(isSuccess = true))
                    .onErrorReturnItem(ResetPasswordViewState(isError = true))
                    .toObservable()
                    .startWith(ResetPasswordViewState(isLoading = true))
        }.startWith(ResetPasswordViewState()).emitAsViewState()
    }
}

/**
 * Each state built here sets at most one flag, and all false means idle.
 */
data class ResetPasswordViewState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isSuccess: Boolean = false
) : ViewState

class ResetPasswordInputIntents : InputIntents {
    /**
     * A BehaviorSubject, so the latest text can be read when reset is clicked.
     */
    val email = BehaviorSubject.create<String>()
    val resetClicks = PublishSubject.create<Unit>()
    val backClicks = PublishSubject.create<Unit>()
}
