/*
 * Collects the login screen's inputs as Rx subjects that the view pushes into and LoginViewModel
 * subscribes to. Clicks and the Google sign-in result Intent are PublishSubjects, so they reach
 * only current subscribers and are never replayed.
 */
package app.auth.login

import android.content.Intent
import app.base.InputIntents
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class LoginInputIntents : InputIntents {
    /**
     * Fields and the tab are BehaviorSubjects, so a submit reads the last typed values and a new
     * view gets them back.
     */
    val emailInput = BehaviorSubject.create<String>()
    val nameInput = BehaviorSubject.create<String>()
    val passwordInput = BehaviorSubject.create<String>()
    /**
     * Starts on LOGIN, so the tab is known before the user touches it.
     */
    val selectedTab = BehaviorSubject.createDefault(LoginTab.LOGIN)
    val submitClicks = PublishSubject.create<Unit>()
    val loginByGoogleClicks = PublishSubject.create<Unit>()
    val loginAnonymouslyClicks = PublishSubject.create<Unit>()
    val forgotPasswordClicks = PublishSubject.create<Unit>()
    val googleSignInIntents = PublishSubject.create<Intent>()
}
