/*
 * Drives the login screen by subscribing to LoginInputIntents in its constructor. It runs e-mail
 * login or registration, Google sign-in and anonymous sign-in, then folds every result into one
 * LoginViewState with scan and LoginReducer. Each action's flow emits Loading first and then a
 * result partial state. Navigation and activity launches go out as one-shot EmittedEvents, and a
 * successful login navigates home from inside loginResult. Registration and Google results are
 * turned into states by mapper and action classes that receive this view model.
 */
package app.auth.login

import androidx.navigation.ActionOnlyNavDirections
import app.account.CredentialsRepository
import app.account.GoogleAuthUseCase
import app.account.LoginResponse
import app.account.LoginUseCase
import app.account.UserRepository
import app.base.BaseViewModel
import app.data.EmittedEvent
import app.extensions.describe
import app.extensions.emit
import eu.lordarix.goalsmvi.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

class LoginViewModel(
        private val loginUseCase: LoginUseCase,
        private val googleAuthUseCase: GoogleAuthUseCase,
        private val registerUseCase: CredentialsRepository,
        val writeUserUseCase: UserRepository
) : BaseViewModel<LoginViewState, LoginInputIntents>() {

    override val intents = LoginInputIntents()

    val tag = describe()

    init {
        // A signed-in user skips the login screen.
        if (loginUseCase.isLoggedIn) navigateToHome()

        intents.loginByGoogleClicks.subscribe {
            // Request code 2 is the code the view gets back with the Google sign-in result.
            events.emit(EmittedEvent.GoalsEffects.startActivityForResult(2, googleAuthUseCase.getGoogleSignInIntent()))
        }.addTo(disposables)

        intents.forgotPasswordClicks.subscribe {
            ActionOnlyNavDirections(R.id.action_loginFragment_to_resetPasswordFragment).navigate()
        }.addTo(disposables)

        // Each Intent starts its own flow. A completed account creation yields Initial, and any
        // error becomes the Google failure message, so one failure does not end the merged stream.
        val googleResults = intents.googleSignInIntents.flatMap { intent ->
            googleAuthUseCase.createAccountWithGoogle(intent)
                    .doOnComplete(CompleteAction(this))
                    .toSingleDefault<LoginPartialViewState>(LoginPartialViewState.Initial)
                    .toObservable()
                    .onErrorReturnItem(LoginPartialViewState.Error(errorMessage = R.string.google_sign_in_failed))
                    .startWith(LoginPartialViewState.Loading)
        }

        // LoginUseCase never emits an error, so no handler is needed; the user document is written
        // before the result is mapped.
        val anonymousResults = intents.loginAnonymouslyClicks.flatMap {
            loginUseCase.loginAnonymously()
                    .doOnSuccess(AnonymousLoginConsumer(this))
                    .map(::loginResult)
                    .toObservable()
                    .startWith(LoginPartialViewState.Loading)
        }

        // Field values are read at click time; a field never typed becomes an empty string.
        val submitResults = intents.submitClicks.flatMap {
            submit(RegisterCredentials(intents.emailInput.value.orEmpty(), intents.passwordInput.value.orEmpty(),
                    intents.nameInput.value.orEmpty()))
        }

        // selectedTab replays its value on subscription, and scan emits the seed LoginViewState
        // first, so the view gets a state before any input.
        Observable
                .merge(listOf(intents.selectedTab.map { LoginPartialViewState.SelectTab(it) }, submitResults,
                        googleResults, anonymousResults))
                .scan(LoginViewState(), LoginReducer)
                .emitAsViewState()
    }

    fun navigateToHome() {
        events.emit(EmittedEvent.of(1))
    }

    /**
     * LOGIN checks e-mail and password and signs in; REGISTER also needs the name and makes the account.
     */
    private fun submit(credentials: RegisterCredentials): Observable<LoginPartialViewState> {
        val validation = credentials.validate()
        // The tab is read at submit time, so switching tabs changes both the checks and which call
        // runs.
        val register = intents.selectedTab.value == LoginTab.REGISTER
        // The name error counts only on REGISTER; for example, on LOGIN with a bad e-mail and an
        // empty name, only the e-mail error shows.
        val nameError = validation.nameErrorMsg.takeIf { register }
        // Any field error returns a single Error state without Loading and without a network call.
        if (validation.emailErrorMsg != null || validation.passwordErrorMsg != null || nameError != null) {
            return Observable.just(LoginPartialViewState.Error(nameFieldError = nameError,
                    emailFieldError = validation.emailErrorMsg, passFieldError = validation.passwordErrorMsg))
        }
        val result = if (register) {
            // The Firebase task starts here, when submit runs, before anything subscribes to the
            // Single.
            registerUseCase
                    .register(registerUseCase.firebaseAuth.createUserWithEmailAndPassword(credentials.login, credentials.password),
                            credentials.name)
                    .map(RegisterResponseMapper(this, credentials))
                    .onErrorReturn(RegisterErrorMapper(this))
        } else {
            loginUseCase.login(credentials.login, credentials.password).map(::loginResult)
        }
        return result.toObservable().startWith(LoginPartialViewState.Loading)
    }

    private fun loginResult(response: LoginResponse): LoginPartialViewState = when (response) {
        // Navigation happens as a side effect of mapping, when the result arrives, and the form
        // returns to Initial.
        LoginResponse.Ok -> {
            navigateToHome()
            LoginPartialViewState.Initial
        }
        LoginResponse.Canceled -> LoginPartialViewState.Initial
        is LoginResponse.CredentialError -> LoginPartialViewState.Error(errorMessage = R.string.login_credentials_error)
        is LoginResponse.OtherError -> LoginPartialViewState.Error(errorMessage = R.string.unknown_error)
    }
}
