/*
 * Completes a Maybe from a successful document read. An existing document is converted to a
 * UserEntity, stamped with its document id and emitted as the single value, while a missing
 * document completes empty. Nothing is signalled once the subscriber has disposed.
 */
package app.firestore.users

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import eu.lordarix.goalsmvi.model.entity.UserEntity
import io.reactivex.MaybeEmitter
import kotlin.TypeCastException

class UserFetchListener<TResult>(private val emitter: MaybeEmitter<TResult>) : OnSuccessListener<DocumentSnapshot> {

    override fun onSuccess(document: DocumentSnapshot) {
        if (!emitter.isDisposed) {
            // A missing document completes the Maybe without a value
            if (document.exists()) {
                // A document that exists but cannot be converted throws TypeCastException from
                // onSuccess instead of signalling the emitter.
                val user = (document.toObject(UserEntity::class.java)
                    ?: throw TypeCastException("Cannot convert document to ${UserEntity::class.java.simpleName}. ${document.data}")).apply {
                    internalId = document.id
                }

                // The unchecked cast means the emitter's type must accept a UserEntity.
                emitter.onSuccess(user as TResult)
            } else {
                emitter.onComplete()
            }
        }
    }
}
