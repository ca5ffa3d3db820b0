/*
 * Starts Firebase e-mail or anonymous sign-ins and maps each Task outcome to a LoginResponse
 * through one shared Single builder. The sign-in begins as soon as login or loginAnonymously is
 * called, because the Task is created as the argument; the Single only attaches the completion
 * listener.
 */
package app.account

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import io.reactivex.Single

class LoginUseCase(private val firebaseAuth: FirebaseAuth) {

    /**
     * Read from currentUser on each access, so it reflects any sign-in that has completed.
     */
    val isLoggedIn get() = firebaseAuth.currentUser != null

    fun login(email: String, password: String) = response(firebaseAuth.signInWithEmailAndPassword(email, password))

    fun loginAnonymously() = response(firebaseAuth.signInAnonymously())

    /**
     * Never errors: a failed sign-in becomes a credential error (wrong password, unknown e-mail) or another error.
     */
    private fun response(task: Task<AuthResult>) = Single.create<LoginResponse> { emitter ->
        task.addOnCompleteListener {
            val error = it.exception
            emitter.onSuccess(when {
                it.isSuccessful -> LoginResponse.Ok
                // A finished task with neither success nor an exception is treated as canceled.
                error == null -> LoginResponse.Canceled
                // Only these two exception types count as credential errors; any other failure
                // becomes OtherError.
                error is FirebaseAuthInvalidCredentialsException || error is FirebaseAuthInvalidUserException ->
                    LoginResponse.CredentialError(error)
                else -> LoginResponse.OtherError(error)
            })
        }
    }
}
