/*
 * Robolectric tests that drive the login, register, reset password and anonymous register screens
 * by typing and clicking. They then check the signed-in user, the users document, the visible
 * error texts and where navigation ends. Helpers create accounts up front, fill fields, read
 * visible texts and answer the Google sign-in request with a prepared result intent. Most tests
 * begin at the start screen; the anonymous register cases begin on the goals screen.
 */
package app.auth

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.tabs.TabLayout
import eu.lordarix.goalsmvi.AppTest
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.ui.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The account jobs, driven on the screens from the app's start, with the Auth and Firestore stand-ins behind.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest : AppTest() {

    /**
     * Creates the account and then signs out, so the test opens signed out while that e-mail is
     * already taken.
     */
    private fun account(email: String, password: String) {
        auth.createUserWithEmailAndPassword(email, password)
        auth.signOut()
    }

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /**
     * Hidden views read as null, so assertNull checks that an error text is not shown.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id).let { if (it.isShown) it.text.toString() else null }

    private fun userDoc() = doc("users/$uid")!!

    /**
     * True when the last started activity is HomeActivity.
     */
    private fun openedHome() = started() == HomeActivity::class.java.name

    /**
     * The same button logs in or registers, depending on the selected tab.
     */
    private fun login(email: String, password: String) {
        type(R.id.lLoginEmailEditText, email)
        type(R.id.lLoginPasswordEditText, password)
        click(R.id.lLoginLoginButton)
    }

    private fun registerTab() {
        // Tab 1 is the register tab; idle runs pending work before the next typing.
        activity.findViewById<TabLayout>(R.id.lLoginTabLayout).getTabAt(1)!!.select()
        idle()
    }

    /** A Google sign-in result as the sign-in activity returns it: the account with its id token, or a failure. */
    private fun googleResult(email: String?) = Intent().apply {
        // A null e-mail yields a failure status. Otherwise the id token is the e-mail itself, and
        // the tests expect the signed-in user to carry that e-mail.
        if (email == null) putExtra("googleSignInStatus", Status(CommonStatusCodes.NETWORK_ERROR))
        else putExtra("googleSignInAccount", GoogleSignInAccount.zaa("""{"id":"1","tokenId":"$email","email":"$email",
            "displayName":"Gia","expirationTime":9999999999,"obfuscatedIdentifier":"x","grantedScopes":[]}"""))
    }

    /** Answers the last started activity for result, asserting its request code. */
    private fun answerGoogle(requestCode: Int, email: String?) {
        val request = shadowOf(activity).nextStartedActivityForResult
        // Only the low 16 bits are compared, since a request started from a fragment may carry
        // more bits above them.
        assertEquals(requestCode, request.requestCode and 0xffff)
        // The result code is RESULT_OK even for a failure; the failure travels in the status
        // extra.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, googleResult(email))
        idle()
    }

    @Test
    fun `log in with e-mail and password opens the goals screen and finishes the start`() {
        account("ann@example.com", "secret12")
        start()
        login("ann@example.com", "secret12")
        assertTrue(openedHome())
        // The start activity closes once home opens.
        assertTrue(activity.isFinishing)
        assertEquals("ann@example.com", auth.currentUser!!.email)
    }

    @Test
    fun `log in errors show under their fields and stay`() {
        account("ann@example.com", "secret12")
        start()
        // Both fields empty show the required error under each.
        login("", "")
        assertEquals(string(R.string.validation_field_required), text(R.id.lLoginEmailErrorText))
        assertEquals(string(R.string.validation_field_required), text(R.id.lLoginPasswordErrorText))
        // A malformed e-mail and a 3-character password each fail their own format check.
        login("ann@", "abc")
        assertEquals(string(R.string.validation_wrong_email_format), text(R.id.lLoginEmailErrorText))
        assertEquals(string(R.string.validation_password_to_short), text(R.id.lLoginPasswordErrorText))
        // A wrong password and an unknown e-mail give the same credentials error, and the e-mail
        // field's format error is gone.
        login("ann@example.com", "wrong12")
        assertNull(text(R.id.lLoginEmailErrorText))
        assertEquals(string(R.string.login_credentials_error), text(R.id.lLoginNetworkErrorText))
        login("bob@example.com", "secret12")
        assertEquals(string(R.string.login_credentials_error), text(R.id.lLoginNetworkErrorText))
        assertFalse(openedHome())
        assertNull(auth.currentUser)
    }

    @Test
    fun `register makes the account, writes the user's name and opens the goals screen`() {
        start()
        val tabs = activity.findViewById<TabLayout>(R.id.lLoginTabLayout)
        // The login tab comes first: a login button, no name field and a visible forgot password
        // button.
        assertEquals(listOf(string(R.string.login), string(R.string.register)), (0..1).map { tabs.getTabAt(it)!!.text })
        assertEquals(string(R.string.login_button), text(R.id.lLoginLoginButton))
        assertFalse(shown(R.id.lLoginNameEditText))
        assertTrue(shown(R.id.lLoginForgotPasswordButton))
        // Switching to register changes the button text and hides forgot password.
        registerTab()
        assertEquals(string(R.string.register_button), text(R.id.lLoginLoginButton))
        assertFalse(shown(R.id.lLoginForgotPasswordButton))
        type(R.id.lLoginNameEditText, "Ann")
        // The name typed on the register tab is written to the users document.
        login("ann@example.com", "secret12")
        assertTrue(openedHome())
        assertEquals("ann@example.com", auth.currentUser!!.email)
        assertEquals("Ann", userDoc()["name"])
    }

    @Test
    fun `register errors for a missing name and an e-mail in use`() {
        account("ann@example.com", "secret12")
        start()
        registerTab()
        // A new e-mail without a name stops at the name check.
        login("bob@example.com", "secret12")
        assertEquals(string(R.string.validation_field_required), text(R.id.lLoginNameErrorText))
        type(R.id.lLoginNameEditText, "Ann")
        // With a name given, an e-mail that is already taken shows the in-use error under the
        // e-mail field.
        login("ann@example.com", "secret12")
        assertEquals(string(R.string.register_email_used_error), text(R.id.lLoginEmailErrorText))
        assertFalse(openedHome())
    }

    @Test
    fun `Google sign-in signs in with the account's id token, writes the user and opens the goals screen`() {
        start()
        click(R.id.lLoginGoogle)
        answerGoogle(11012, "gia@gmail.com")
        assertEquals("gia@gmail.com", auth.currentUser!!.email)
        // A successful Google result writes the account's e-mail into the users document.
        assertEquals("gia@gmail.com", userDoc()["email"])
        assertTrue(openedHome())
    }

    @Test
    fun `a failed Google sign-in shows an error`() {
        start()
        click(R.id.lLoginGoogle)
        // A failure status leaves the user signed out and puts the error in the network error
        // text.
        answerGoogle(11012, null)
        assertEquals(string(R.string.google_sign_in_failed), text(R.id.lLoginNetworkErrorText))
        assertNull(auth.currentUser)
        assertFalse(openedHome())
    }

    @Test
    fun `anonymous sign-in writes an anonymous first user and opens the goals screen`() {
        start()
        // One click signs in anonymously and marks the user document both anonymous and first.
        click(R.id.lLoginAnonymousButton)
        assertTrue(auth.currentUser!!.isAnonymous)
        assertEquals(true, userDoc()["anonymous"])
        assertEquals(true, userDoc()["first"])
        assertTrue(openedHome())
    }

    @Test
    fun `a signed-in user goes straight to the goals screen`() {
        // With a user already signed in before start, the start activity goes to home and closes.
        signUp()
        start()
        assertTrue(openedHome())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `forgot password sends the reset mail of a known e-mail, else shows the error, and Back returns`() {
        account("ann@example.com", "secret12")
        start()
        click(R.id.lLoginForgotPasswordButton)
        // The reset screen belongs to the start activity's nav graph, so this controller reports
        // the current screen.
        val nav = activity.findNavController(R.id.nav_host_fragment_container)
        assertEquals(R.id.resetPasswordFragment, nav.currentDestination!!.id)
        // An e-mail with no account shows only the error text.
        type(R.id.lResetPasswordEmail, "bob@example.com")
        click(R.id.lResetPasswordButton)
        assertTrue(shown(R.id.lResetPasswordErrorText))
        assertFalse(shown(R.id.lResetPasswordSuccessText))
        // A known e-mail shows the success text instead, hiding the error.
        type(R.id.lResetPasswordEmail, "ann@example.com")
        click(R.id.lResetPasswordButton)
        assertTrue(shown(R.id.lResetPasswordSuccessText))
        assertFalse(shown(R.id.lResetPasswordErrorText))
        click(R.id.lResetPasswordBackButton)
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
    }

    /** An anonymous user on the goals screen opens the register screen from the list's alert row. */
    private fun openRegisterAnonymous() {
        // The user document gets both flags before home opens. Row 0 of the goals list is then
        // expected to hold the anonymous alert button.
        auth.signInAnonymously()
        set("users/$uid", "anonymous" to true, "first" to true)
        home()
        click(row(R.id.lGoalsRecyclerView, 0).findViewById(R.id.lAnonymousAlertButton))
        assertEquals(R.id.registerAnonymousFragment, destination)
    }

    @Test
    fun `register an anonymous account with e-mail, name and password`() {
        openRegisterAnonymous()
        // The anonymous uid is saved to check that the account is upgraded in place rather than
        // replaced.
        val uid = auth.currentUser!!.uid
        type(R.id.lRegisterAnonymousEmailEditText, "ann@example.com")
        type(R.id.lRegisterAnonymousNameEditText, "Ann")
        type(R.id.lRegisterAnonymousPasswordEditText, "secret12")
        click(R.id.lRegisterAnonymousRegisterButton)
        assertEquals(uid, auth.currentUser!!.uid)
        assertFalse(auth.currentUser!!.isAnonymous)
        assertEquals("ann@example.com", auth.currentUser!!.email)
        assertEquals(false, userDoc()["anonymous"])
        assertEquals("Ann", userDoc()["name"])
        assertEquals(R.id.goalsFragment, destination)
        // Signing in again with the new password reaches the same uid.
        auth.signOut()
        auth.signInWithEmailAndPassword("ann@example.com", "secret12")
        assertEquals(uid, auth.currentUser!!.uid)
    }

    @Test
    fun `register an anonymous account with Google`() {
        openRegisterAnonymous()
        click(R.id.lRegisterAnonymousByGoogleButton)
        // The anonymous register screen's request uses code 11013, not the login screen's 11012.
        answerGoogle(11013, "gia@gmail.com")
        assertFalse(auth.currentUser!!.isAnonymous)
        assertEquals("gia@gmail.com", auth.currentUser!!.email)
        assertEquals(false, userDoc()["anonymous"])
        assertEquals(R.id.goalsFragment, destination)
    }

    @Test
    fun `register anonymous errors show under their fields`() {
        // This existing account makes the later e-mail collide.
        account("ann@example.com", "secret12")
        openRegisterAnonymous()
        type(R.id.lRegisterAnonymousEmailEditText, "ann@")
        type(R.id.lRegisterAnonymousPasswordEditText, "abc")
        // All three fields fail at once: bad format, empty name and short password.
        click(R.id.lRegisterAnonymousRegisterButton)
        assertEquals(string(R.string.validation_wrong_email_format), text(R.id.lRegisterAnonymousEmailErrorText))
        assertEquals(string(R.string.validation_field_required), text(R.id.lRegisterAnonymousNameErrorText))
        assertEquals(string(R.string.validation_password_to_short), text(R.id.lRegisterAnonymousPasswordErrorText))
        type(R.id.lRegisterAnonymousEmailEditText, "ann@example.com")
        type(R.id.lRegisterAnonymousNameEditText, "Ann")
        type(R.id.lRegisterAnonymousPasswordEditText, "secret12")
        click(R.id.lRegisterAnonymousRegisterButton)
        // A taken e-mail leaves the user anonymous.
        assertEquals(string(R.string.register_email_used_error), text(R.id.lRegisterAnonymousEmailErrorText))
        assertTrue(auth.currentUser!!.isAnonymous)
        click(R.id.lRegisterAnonymousByGoogleButton)
        // A failed Google answer keeps this screen open and shows the sign-in error.
        answerGoogle(11013, null)
        assertEquals(string(R.string.google_sign_in_failed), text(R.id.lRegisterAnonymousNetworkErrorText))
        assertEquals(R.id.registerAnonymousFragment, destination)
    }
}
