/*
 * Connects a registration screen's email, name and password fields and its register and Google
 * buttons to the view model's input subjects, and draws each view state it receives.
 * registerToInputIntents first copies any values the subjects already hold back into the fields,
 * then feeds text changes and clicks into those subjects. render turns the loading flag and
 * string-resource error ids into enabled states, visibility and messages. A Google sign-in event
 * starts the carried Intent for a result, and the returned data goes back through the stored
 * intents, so registerToInputIntents must run before onActivityResult.
 */
package eu.lordarix.goalsmvi.ui.home.register

import android.content.Intent
import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import eu.lordarix.goalsmvi.R
import app.base.BaseFragment
import app.data.EmittedEvent
import app.data.ResourceId
import app.register.RegisterAnonymousInputIntent
import app.register.RegisterAnonymousViewModel
import app.register.RegisterAnonymousViewState
import kotlinx.android.synthetic.main.fragment_register_anonymous.*

@ResourceId(resId = R.layout.fragment_register_anonymous)
class RegisterAnonymousFragment : BaseFragment<RegisterAnonymousViewState, RegisterAnonymousInputIntent, RegisterAnonymousViewModel>(RegisterAnonymousViewModel::class) {

    // Kept so onActivityResult can reach googleSignInResult; reading it before
    // registerToInputIntents has run throws UninitializedPropertyAccessException.
    private lateinit var intents: RegisterAnonymousInputIntent

    override fun registerToInputIntents(intents: RegisterAnonymousInputIntent) {
        this.intents=intents
        intents.apply {
            // Fields are refilled before binding because textChanges emits the current text when
            // subscribed, so the first value sent to each subject is the restored text, not an
            // empty string.
            emailSubject.value?.run{
                lRegisterAnonymousEmailEditText.setText(this)
            }
            passwordSubject.value?.run{
                lRegisterAnonymousPasswordEditText.setText(this)
            }
            nameSubject.value?.run{
                lRegisterAnonymousNameEditText.setText(this)
            }


            bindToSubject(lRegisterAnonymousEmailEditText.textChanges().map { it.toString() }, emailSubject)

            bindToSubject(lRegisterAnonymousNameEditText.textChanges().map { it.toString() }, nameSubject)

            bindToSubject(lRegisterAnonymousPasswordEditText.textChanges().map { it.toString() },passwordSubject)

            bindToSubject(lRegisterAnonymousRegisterButton.clicks(),registerClicked)

            bindToSubject(lRegisterAnonymousByGoogleButton.clicks(), registerByGoogleClicked)
        }
    }

    override fun render(viewState: RegisterAnonymousViewState) {
        // One flag drives all five controls, so nothing can be edited or clicked while isLoading
        // is true.
        val enabled=!viewState.isLoading
        arrayOf(lRegisterAnonymousEmailEditText, lRegisterAnonymousNameEditText, lRegisterAnonymousPasswordEditText,
                lRegisterAnonymousRegisterButton, lRegisterAnonymousByGoogleButton)
            .forEach { it.isEnabled = enabled }

        with(lRegisterAnonymousLoadingProgressBar) {
            visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
        }

        with(lRegisterAnonymousNetworkErrorText) {
            // Each error is a string resource id or null; null clears the text and hides the view.
            text = viewState.error.networkError?.let(::getString)
            visibility = if (viewState.error.networkError!=null) View.VISIBLE else View.GONE
        }

        //input validation errors
        with(lRegisterAnonymousEmailErrorText) {
            text = viewState.error.emailError?.let(::getString)
            visibility = if (viewState.error.emailError!=null) View.VISIBLE else View.GONE
        }
        with(lRegisterAnonymousNameErrorText) {
            text = viewState.error.nameError?.let(::getString)
            visibility = if (viewState.error.nameError!=null) View.VISIBLE else View.GONE
        }
        with(lRegisterAnonymousPasswordErrorText) {
            text = viewState.error.passwordError?.let(::getString)
            visibility = if (viewState.error.passwordError!=null) View.VISIBLE else View.GONE
        }

    }

    override fun handleEvent(emittedEvent: EmittedEvent<*>) {
        when (emittedEvent.type) {
            // This type must carry an Intent or the cast throws; other types go to the base handler.
            RegisterAnonymousViewModel.REQUEST_CODE_GOOGLE_SIGN_IN -> startActivityForResult(emittedEvent.payload as Intent, GOOGLE_SIGN_IN_REQUEST)
            else -> super.handleEvent(emittedEvent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code, or with no data, are ignored.
        if (requestCode == GOOGLE_SIGN_IN_REQUEST && data != null)
            intents.googleSignInResult.onNext(data)
    }

    companion object {
        private const val GOOGLE_SIGN_IN_REQUEST = 11013
    }

}
