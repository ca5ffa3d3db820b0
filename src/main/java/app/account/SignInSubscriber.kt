/*
 * Bridges a Google sign-in result intent into the Firebase authentication flow once a Completable
 * built by GoogleAuthUseCase is subscribed. The intent's result is wrapped in a task, so a failed
 * status surfaces as an ApiException from getResult. That exception is logged, reported to
 * Crashlytics and emitted as an error. A successful account goes to firebaseAuthWithGoogle, which
 * finishes the same emitter.
 */
package app.account

import android.content.Intent
import android.util.Log
import com.crashlytics.android.Crashlytics
import app.extensions.describe
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Tasks
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class SignInSubscriber(private val useCase: GoogleAuthUseCase, private val resultIntent: Intent, private val authType: GoogleAuthUseCase.AuthType) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // Turns the sign-in result carried by the intent into a task holding the account or the failure
        val task = Auth.GoogleSignInApi.getSignInResultFromIntent(resultIntent)
                .run {
                    val account = signInAccount
                    // Success needs both a successful status and a non-null account. Otherwise the
                    // status is turned into an ApiException.
                    if (status.isSuccess && account != null) Tasks.forResult(account)
                    else Tasks.forException<GoogleSignInAccount>(ApiExceptionUtil.fromStatus(status))
                }

        try {
            useCase.firebaseAuthWithGoogle(task.getResult(ApiException::class.java), emitter, authType)
        } catch (apiException: ApiException) {
            if (emitter.isDisposed) return
            Log.e(useCase.describe(), "Google sign in failed", apiException)
            Crashlytics.logException(apiException)
            emitter.onError(apiException)
        }
    }
}
