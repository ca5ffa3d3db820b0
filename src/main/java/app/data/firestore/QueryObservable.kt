/*
 * Exposes a Firestore query as an RxJava observable that emits a new list of entities on every
 * snapshot. On subscribe it registers a snapshot listener and ties removing that listener to the
 * emitter's disposal, so disposing the subscription stops further updates. The listener checks
 * disposal first and passes a Firestore error on as onError. Otherwise it converts each document
 * and copies the document id into the entity.
 */
package app.data.firestore

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import eu.lordarix.goalsmvi.model.entity.AnswerEntity
import eu.lordarix.goalsmvi.model.entity.FirestoreEntity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposables
import kotlin.TypeCastException
import java.util.ArrayList

class QueryObservable<T: FirestoreEntity>(
        private val query: Query) : ObservableOnSubscribe<List<T>> {

    override fun subscribe(emitter: ObservableEmitter<List<T>>) {
        val registration = query.addSnapshotListener(QuerySnapshotListener(emitter))

        // Disposing the emitter runs ListenerRemover, which unregisters the snapshot listener from
        // the query.
        emitter.setDisposable(Disposables.fromRunnable(ListenerRemover(registration)))
    }

    private class ListenerRemover(private val registration: ListenerRegistration) : Runnable {
        override fun run() {
            registration.remove()
        }
    }

    private class QuerySnapshotListener<T: FirestoreEntity>(private val emitter: ObservableEmitter<List<T>>) : EventListener<QuerySnapshot> {
        override fun onEvent(querySnapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
            if (emitter.isDisposed) {
                return
            }
            if (e != null) {
                emitter.onError(e)
                return
            }
            // A null snapshot that arrives without an error emits nothing.
            if (querySnapshot != null) {
                val result = ArrayList<T>()
                for (document in querySnapshot.documents) {
                    // Each document is read as AnswerEntity and then cast to T. A document that
                    // converts to null throws TypeCastException from inside the listener.
                    val answer = document.toObject(AnswerEntity::class.java)
                            ?: throw TypeCastException("Cannot convert document to ${AnswerEntity::class.java.simpleName}. ${document.data}")
                    answer.id = document.id
                    @Suppress("UNCHECKED_CAST")
                    result.add(answer as T)
                }
                emitter.onNext(result)
            }
        }
    }
}
