/*
 * Turns an already started account-creation Task into a Single, where success and cancellation
 * become RegisterResponse values and any other outcome becomes the Single's error. firebaseAuth is
 * public so the caller can start the task it then passes in.
 */
package app.account

import app.analytics.AnalyticsLogger
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Single

class CredentialsRepository(val firebaseAuth: FirebaseAuth, val analytics: AnalyticsLogger) {

    /**
     * Waits for the started account task; its failure is the error of the Single, so collisions can be told apart.
     * The name is written with the user document by the caller.
     */
    fun register(task: Task<AuthResult>, name: String) = Single.create<RegisterResponse> { emitter ->
        task.addOnCompleteListener {
            // Cancellation is checked before the else branch, so only a failed, non-canceled task
            // reaches the non-null exception assertion.
            when {
                it.isSuccessful -> emitter.onSuccess(RegisterResponse.Ok)
                it.isCanceled -> emitter.onSuccess(RegisterResponse.Canceled)
                else -> emitter.onError(it.exception!!)
            }
        }
    }
}
