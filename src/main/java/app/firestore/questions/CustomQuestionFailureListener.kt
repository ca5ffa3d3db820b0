/*
 * Passes a failed Firestore task's exception on to the waiting Single as its error.
 */
package app.firestore.questions

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.SingleEmitter

internal class CustomQuestionFailureListener<T>(
    private val emitter: SingleEmitter<List<T>>
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        // Drops the error once the subscriber has disposed.
        if (emitter.isDisposed) return
        emitter.onError(exception)
    }
}
