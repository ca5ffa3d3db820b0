/*
 * Runs one get() on the document per subscription and routes success and failure to listeners that
 * share the same Maybe emitter.
 */
package app.firestore.users

import com.google.firebase.firestore.DocumentReference
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

class UserObservable<T>(private val source: DocumentReference) : MaybeOnSubscribe<T> {

    override fun subscribe(emitter: MaybeEmitter<T>) {
        source
            .get()
            .addOnSuccessListener(UserFetchListener(emitter))
            .addOnFailureListener(UserFailureListener(emitter))
    }
}
