package app.account

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Completes when the token-based call succeeds and errors with its exception otherwise.
 */
class RevokeAccessSubscriber(private val client: UserAuthContext, private val token: String) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        client.firebaseAuth.sendPasswordResetEmail(token)
                .addOnSuccessListener(SuccessListener(emitter))
                .addOnFailureListener(FailureListener(emitter))
    }

    private class SuccessListener(private val emitter: CompletableEmitter) : OnSuccessListener<Void> {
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
