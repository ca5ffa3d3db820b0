/*
 * Adapts Firebase's password-reset Task to an RxJava Completable: subscribe sends the e-mail and
 * routes the Task's success and failure listeners to the emitter. The request starts inside
 * subscribe, so every subscription sends another reset e-mail.
 */
package app.account

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Completes when the reset e-mail is sent and errors with its exception otherwise.
 */
class ResetPasswordSubscriber(private val client: UserAuthContext, private val email: String) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        client.firebaseAuth.sendPasswordResetEmail(email)
                .addOnSuccessListener(SuccessListener(emitter))
                .addOnFailureListener(FailureListener(emitter))
    }

    private class SuccessListener(private val emitter: CompletableEmitter) : OnSuccessListener<Void> {
        /**
         * The Void result carries nothing and is ignored; only arrival matters.
         */
        override fun onSuccess(result: Void?) {
            emitter.onComplete()
        }
    }

    private class FailureListener(private val emitter: CompletableEmitter) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            emitter.onError(exception)
        }
    }
}
