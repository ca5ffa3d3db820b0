/*
 * Passes a failed Firestore read's exception to a Maybe emitter as onError, unless already
 * disposed.
 */
package app.firestore.users

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.MaybeEmitter

class UserFailureListener(private val emitter: MaybeEmitter<*>) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        if (emitter.isDisposed) return
        emitter.onError(exception)
    }
}
