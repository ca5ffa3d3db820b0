/*
 * Drives a combined login and registration screen in a model-view-intent loop.
 * registerToInputIntents first copies any values already held in the input subjects back into the
 * fields, then pipes tab selections, text changes and clicks into those subjects. render redraws
 * the whole screen from each LoginViewState. Model events either start Google sign-in, whose
 * result returns through onActivityResult into googleSignInIntents, or open HomeActivity.
 */
package eu.lordarix.goalsmvi.ui.start.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.transition.TransitionManager
import com.jakewharton.rxbinding3.material.selections
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import eu.lordarix.goalsmvi.R
import app.auth.login.LoginInputIntents
import app.auth.login.LoginTab
import app.auth.login.LoginViewModel
import app.auth.login.LoginViewState
import app.base.BaseFragment
import app.data.EmittedEvent
import app.data.ResourceId
import eu.lordarix.goalsmvi.ui.home.activity.HomeActivity
import kotlinx.android.synthetic.main.fragment_login.*

@ResourceId(R.layout.fragment_login)
class LoginFragment : BaseFragment<LoginViewState, LoginInputIntents, LoginViewModel>
(LoginViewModel::class) {

    // Kept so that onActivityResult can push the sign-in result; as a lateinit field it throws if
    // read before registerToInputIntents has run.
    private lateinit var intents: LoginInputIntents

    // This order sets the tab positions, so a selection at position 0 maps to LOGIN and 1 maps to
    // REGISTER; onViewCreated adds the tabs in this same order.
    private val tabs = listOf(LoginTab.LOGIN, LoginTab.REGISTER)

    override fun handleEvent(emittedEvent: EmittedEvent<*>) {
        // Events are told apart by their integer type, and any type other than 1 or 2 is passed to
        // the base class.
        when (emittedEvent.type) {
            // Google sign-in: the event carries the sign-in intent
            2 -> {
                // The result returns to onActivityResult under RC_SIGN_IN; the cast fails if a
                // type-2 event carries anything but an Intent.
                startActivityForResult(
                    emittedEvent.payload as Intent,
                    RC_SIGN_IN
                )
            }

            // Logged in: go to the home screen
            1 -> {
                requireActivity().run {
                    startActivity(Intent(this, HomeActivity::class.java))
                    // Finishing the host activity takes the start screen off the back stack, so
                    // Back from home does not return to it.
                    finish()
                }
            }

            else -> super.handleEvent(emittedEvent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tabViews = tabs.map {
            lLoginTabLayout.newTab().apply {
                setText(getString(it.labelRes))
            }
        }

        tabViews.forEach {
            lLoginTabLayout.addTab(it)
        }
    }

    override fun registerToInputIntents(intents: LoginInputIntents) {

        this.intents = intents

        // Email

        intents.emailInput.value?.let {
            // The fields are filled before the textChanges bindings below, which emit the current
            // text on subscribe, so the first value pushed back into each subject is the restored
            // one.
            lLoginEmailEditText.setText(it)
        }

        // Name

        intents.nameInput.value?.let {
            lLoginNameEditText.setText(it)
        }

        // Password

        intents.passwordInput.value?.let {
            lLoginPasswordEditText.setText(it)
        }

        bindToSubject(
            lLoginTabLayout.selections().map {
                tabs[it.position]
            },
            intents.selectedTab
        )

        // Intents

        bindToSubject(
            lLoginEmailEditText.textChanges().map { it.toString() },
            intents.emailInput
        )

        bindToSubject(
            lLoginNameEditText.textChanges().map { it.toString() },
            intents.nameInput
        )

        bindToSubject(
            lLoginPasswordEditText.textChanges().map { it.toString() },
            intents.passwordInput
        )

        bindToSubject(
            lLoginLoginButton.clicks(),
            intents.submitClicks
        )

        bindToSubject(
            lLoginGoogle.clicks(),
            intents.loginByGoogleClicks
        )

        bindToSubject(
            lLoginAnonymousButton.clicks(),
            intents.loginAnonymouslyClicks
        )

        bindToSubject(
            lLoginForgotPasswordButton.clicks(),
            intents.forgotPasswordClicks
        )
    }

    override fun render(viewState: LoginViewState) {
        // Called before the changes below, so the transition animates them.
        TransitionManager.beginDelayedTransition(lLoginRoot, null)

        arrayOf(
            lLoginEmailEditText,
            lLoginPasswordEditText,
            lLoginNameEditText,
            lLoginAnonymousButton,
            lLoginLoginButton,
            lLoginGoogle
        ).forEach {
            // Inputs and action buttons are disabled while loading; the forgot-password button is
            // not in this list, so it stays enabled.
            it.isEnabled = !viewState.isLoading
        }

        // Name

        lLoginNameEditText.visibility = if (viewState.selectedTab == LoginTab.REGISTER) View.VISIBLE
        else View.GONE

        // Forgot password

        lLoginForgotPasswordButton.visibility = if (viewState.selectedTab == LoginTab.LOGIN) View.VISIBLE
        else View.GONE

        // Loading

        lLoginLoadingProgressBar.visibility = if (viewState.isLoading) View.VISIBLE
        else View.GONE

        // Network error

        lLoginNetworkErrorText.text = viewState.error.networkError?.let { getString(it) }

        // When there is no error, the text is cleared to null and the view is hidden, so no stale
        // message remains visible.
        lLoginNetworkErrorText.visibility = if (viewState.error.networkError != null) View.VISIBLE
        else View.GONE

        // Email

        lLoginEmailErrorText.text = viewState.error.emailError?.let { getString(it) }

        lLoginEmailErrorText.visibility = if (viewState.error.emailError != null) View.VISIBLE
        else View.GONE

        // Name

        lLoginNameErrorText.text = viewState.error.nameError?.let { getString(it) }

        // Unlike the other error texts, this one also needs the REGISTER tab, which matches the
        // visibility of the name field.
        lLoginNameErrorText.visibility =
            if (viewState.error.nameError != null && viewState.selectedTab == LoginTab.REGISTER) View.VISIBLE
            else View.GONE

        // Password

        lLoginPasswordErrorText.text = viewState.error.passwordError?.let { getString(it) }

        lLoginPasswordErrorText.visibility = if (viewState.error.passwordError != null) View.VISIBLE
        else View.GONE

        lLoginLoginButton.text = getString(viewState.selectedTab.buttonRes)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // The result code is not checked, so any non-null data returned under RC_SIGN_IN is
        // forwarded.
        if (requestCode == RC_SIGN_IN && data != null) {
            intents.googleSignInIntents.onNext(data)
        }
    }

    companion object {
        /**
         * This request code links the sign-in activity result back to this fragment.
         */
        private const val RC_SIGN_IN = 11012
    }
}
