/*
 * Turns each Firestore query snapshot into a list of StepEntity objects and pushes it to an RxJava
 * emitter, forwarding a listener error as onError instead. Nothing is emitted once the subscriber
 * has disposed, and a call with neither snapshot nor error emits nothing.
 */
package app.firestore.steps

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import eu.lordarix.goalsmvi.model.entity.StepEntity
import io.reactivex.ObservableEmitter
import kotlin.TypeCastException

class StepListListener<T>(private val emitter: ObservableEmitter<List<T>>) : EventListener<QuerySnapshot> {

    override fun onEvent(snapshot: QuerySnapshot?, exception: FirebaseFirestoreException?) {
        if (!emitter.isDisposed) {
            when {
                exception != null -> emitter.onError(exception)
                snapshot != null -> emitter.onNext(snapshot.documents.map {
                    // A document that cannot be converted makes this throw TypeCastException out
                    // of onEvent rather than reaching the emitter.
                    val entity = it.toObject(StepEntity::class.java)
                        ?: throw TypeCastException("Cannot convert document to ${StepEntity::class.java.simpleName}. ${it.data}")
                    // The entity gets its Firestore document id, which the stored fields do not
                    // carry.
                    entity.internalId = it.id
                    entity
                } as List<T>)
            }
        }
    }
}
