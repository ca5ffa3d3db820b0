/*
 * Holds the subjects the anonymous registration screen pushes its input and clicks into, for the
 * view model to read.
 */
package app.register

import android.content.Intent
import app.base.InputIntents
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class RegisterAnonymousInputIntent : InputIntents {
    /**
     * Behavior subjects keep the last typed text, so a later register click can read it.
     */
    val emailSubject = BehaviorSubject.create<String>()
    val passwordSubject = BehaviorSubject.create<String>()
    val nameSubject = BehaviorSubject.create<String>()
    val registerClicked = PublishSubject.create<Unit>()
    val registerByGoogleClicked : PublishSubject<Unit> = PublishSubject.create<Unit>()
    val googleSignInResult : PublishSubject<Intent> = PublishSubject.create<Intent>()
}
