/*
 * Signs a user in to Firebase with a Google account, or links a Google account to the user already
 * signed in, and reports the outcome as an RxJava Completable. The caller launches the cached
 * sign-in intent, then passes the result intent to createAccountWithGoogle or
 * connectAnonymousWithGoogle. SignInSubscriber extracts the account and calls back into
 * firebaseAuthWithGoogle. SignInListener then forwards the Firebase task result to the same
 * emitter.
 */
package app.account

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

class GoogleAuthUseCase(googleSignInClient: GoogleSignInClient, private val auth: FirebaseAuth) {
    private val googleSignInIntent: Intent

    init {
        // The intent is read once at construction and returned unchanged by every call to
        // getGoogleSignInIntent.
        googleSignInIntent = googleSignInClient.signInIntent
    }

    fun getGoogleSignInIntent():Intent {
        return googleSignInIntent
    }

    /**
     * Nothing runs until the Completable is subscribed, and each subscription repeats the whole
     * flow.
     */
    fun createAccountWithGoogle(resultIntent: Intent) =
        Completable.create(SignInSubscriber(this, resultIntent, AuthType.CREATE))

    fun connectAnonymousWithGoogle(resultIntent: Intent) =
        Completable.create(SignInSubscriber(this, resultIntent, AuthType.CONNECT_ANONYMOUS))

    fun firebaseAuthWithGoogle(account: GoogleSignInAccount?, emitter: CompletableEmitter, type: AuthType) {
        // Stops early once the subscriber has disposed, so nothing is emitted after disposal.
        if (emitter.isDisposed) return

        if (account == null) {
            emitter.onError(
                    IllegalStateException("Account can't be null"))
        } else {
            val credential = GoogleAuthProvider.getCredential(account.idToken, null)

            when (type) {
                AuthType.CREATE -> auth.signInWithCredential(credential)
                // Precondition: a Firebase user must already be signed in, because currentUser is
                // dereferenced with !!.
                AuthType.CONNECT_ANONYMOUS -> auth.currentUser!!.linkWithCredential(credential)
            }.addOnCompleteListener(SignInListener(emitter))
        }
    }

    private class SignInListener(private val emitter: CompletableEmitter) : OnCompleteListener<AuthResult> {
        override fun onComplete(task: Task<AuthResult>) {
            if (emitter.isDisposed) return

            if (task.isSuccessful) {
                emitter.onComplete()
            } else {
                // Falls back to a generic error when a failed task carries no exception.
                emitter.onError(task.exception ?: UnknownError("Error while trying sing in with google"))
            }
        }
    }

    enum class AuthType {
        CREATE, CONNECT_ANONYMOUS
    }
}
