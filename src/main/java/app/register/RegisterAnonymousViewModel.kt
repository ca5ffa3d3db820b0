/*
 * Upgrades an anonymous account in two ways. A Google click emits a start-for-result event, and
 * each sign-in intent that comes back links the anonymous user to Google. A register click
 * validates the latest email, password and name, then links an email credential to the current
 * Firebase user. Both flows produce partial states, which are merged and scanned through
 * RegisterAnonymousReducer into one view state stream handed to emitAsViewState.
 */
package app.register

import app.account.CredentialsRepository
import app.account.GoogleAuthUseCase
import app.account.UserRepository
import app.auth.login.RegisterCredentials
import app.auth.login.RegisterCredentialsValidation
import app.base.BaseViewModel
import app.data.EmittedEvent
import io.reactivex.rxkotlin.addTo
import app.extensions.describe
import app.extensions.emit
import app.register.RegisterAnonymousPartialViewState.Initial
import app.register.RegisterAnonymousPartialViewState.Loading
import com.google.firebase.auth.EmailAuthProvider
import eu.lordarix.goalsmvi.R
import io.reactivex.Observable
import io.reactivex.functions.Function4

class RegisterAnonymousViewModel(
        private val registerUseCase: CredentialsRepository,
        private val googleAuthenticationUseCase: GoogleAuthUseCase,
        val writeUserUseCase: UserRepository
) : BaseViewModel<RegisterAnonymousViewState, RegisterAnonymousInputIntent>() {

    override val intents: RegisterAnonymousInputIntent = RegisterAnonymousInputIntent()

    init {

        // Only emits an event, tagged with REQUEST_CODE_GOOGLE_SIGN_IN so its result can be
        // matched when it comes back.
        intents.registerByGoogleClicked.subscribe {
            events.emit(EmittedEvent.GoalsEffects.startActivityForResult(REQUEST_CODE_GOOGLE_SIGN_IN,
                    googleAuthenticationUseCase.getGoogleSignInIntent()))
        }.addTo(disposables)

        // For each sign-in result it emits Loading, then Initial when the link completes or an
        // Error with google_sign_in_failed. Turning the error into an item keeps the outer stream
        // alive for later attempts. RegisterAction runs only on completion.
        val googleConnectResultReducer = intents.googleSignInResult.flatMap { intent ->
            googleAuthenticationUseCase.connectAnonymousWithGoogle(intent)
                    .doOnComplete(RegisterAction(this))
                    .toSingleDefault<RegisterAnonymousPartialViewState>(RegisterAnonymousPartialViewState.Initial)
                    .toObservable()
                    .onErrorReturnItem(RegisterAnonymousPartialViewState.Error(errorMessage = R.string.google_sign_in_failed))
                    .startWith(Loading)
        }.startWith(Initial)

        // withLatestFrom drops clicks until all three field subjects have emitted at least once.
        val registrationLoginData = intents.registerClicked
                .withLatestFrom(
                        intents.emailSubject,
                        intents.passwordSubject,
                        intents.nameSubject,
                        Function4<Unit, String, String, String, RegisterCredentials>
                        { _, email, password, name -> RegisterCredentials(login = email, password = password, name = name) })

        val registrationResultReducer = registrationLoginData.flatMap { credentials ->
            val validatedData = credentials.validate()

            // Failed validation emits a single Error with no Loading and no network call.
            if (validatedData.hasNoErrors()) {

                with(credentials) {
                    // The event is logged only for input that passed validation.
                    registerUseCase.analytics.logEvent(registerUseCase.describe(),
                            "registerAnonymousUser",
                            mapOf(
                                    "email" to login,
                                    "name" to name))
                }

                // Links an email credential to the current user. Failures are mapped by
                // RegisterErrorMapper into a partial state instead of ending the stream.
                registerUseCase
                        .register(registerUseCase.firebaseAuth.currentUser!!
                                .linkWithCredential(EmailAuthProvider.getCredential(credentials.login, credentials.password)),
                                credentials.name)
                        .map(RegisterResponseMapper(this, credentials)).toObservable()
                        .onErrorReturn(RegisterErrorMapper(this))
                        .startWith(Loading)
            } else {
                validationError(validatedData)
            }
        }.startWith(Initial)

        // The scan emits the seed state first. Example: a click with an invalid email yields an
        // Error with emailFieldError set, so the state becomes isLoading=false with that field
        // error.
        val registerViewState = Observable
                .merge(listOf(registrationResultReducer, googleConnectResultReducer))
                .scan(RegisterAnonymousViewState(), RegisterAnonymousReducer)

        emitAsViewState(registerViewState)
    }

    /**
     * Copies the per-field validation messages and leaves errorMessage null.
     */
    private fun validationError(validationResult: RegisterCredentialsValidation): Observable<RegisterAnonymousPartialViewState.Error> {
        with(validationResult) {
            return Observable.just(RegisterAnonymousPartialViewState.Error(
                    emailFieldError = emailErrorMsg,
                    nameFieldError = nameErrorMsg,
                    passFieldError = passwordErrorMsg
            ))
        }
    }

    companion object {
        const val REQUEST_CODE_GOOGLE_SIGN_IN = 1
    }
}
