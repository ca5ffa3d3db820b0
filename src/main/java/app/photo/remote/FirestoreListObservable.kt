/*
 * Turns a Firestore query's snapshot listener into an RxJava observable source of entity lists. On
 * subscribe it registers a listener that maps every snapshot into a fresh list and emits it.
 * Removing the listener registration is tied to the emitter's disposal, so disposing the
 * subscription stops further snapshots.
 */
package app.photo.remote

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

import eu.lordarix.goalsmvi.model.entity.FirestoreEntity
import eu.lordarix.goalsmvi.model.entity.PhotoEntity

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposables

import kotlin.TypeCastException

class FirestoreListObservable<T>(
    private val query: Query
) : ObservableOnSubscribe<List<T>> {

    override fun subscribe(emitter: ObservableEmitter<List<T>>) {
        val docsListener = query.addSnapshotListener(FirestoreListListener(emitter))
        val removeListener = Disposables.fromRunnable(ListenerRemover(docsListener))
        // Disposing the subscription runs ListenerRemover, which removes the Firestore
        // registration.
        emitter.setDisposable(removeListener)
    }


    class FirestoreListListener<T>(
        private val emitter: ObservableEmitter<List<T>>
    ) : EventListener<QuerySnapshot> {
        @Suppress("UNCHECKED_CAST")    // allow to cast snapshot to precised type T
        override fun onEvent(snapshot: QuerySnapshot?, exception: FirebaseFirestoreException?) {
            // Events after disposal are dropped; a Firestore error ends the stream through
            // onError, and an event with neither snapshot nor error emits nothing.
            if (!emitter.isDisposed) {
                when {
                    exception != null -> emitter.onError(exception)
                    snapshot != null -> {
                        // Sized to the document count, so each emission is a new list with one
                        // entry per document, in snapshot order.
                        val resultList = ArrayList<T>(snapshot.documents.size)

                        for (document in snapshot.documents) {
                            // Every document is mapped to PhotoEntity whatever T is; a null result
                            // throws TypeCastException naming the type and the document's data.
                            val mappedObject: FirestoreEntity = document.toObject<PhotoEntity>(PhotoEntity::class.java)
                                ?: throw TypeCastException("Cannot convert document to " +
                                        "${PhotoEntity::class.java.simpleName}. ${document.data}")
                            // the document id is kept on the entity
                            mappedObject.id = document.id
                            // The cast is unchecked, so the list's runtime elements are
                            // PhotoEntity objects.
                            resultList.add(mappedObject as T)
                        }
                        emitter.onNext(resultList)
                    }
                }
            }
        }
    }

    class ListenerRemover(private val registration: ListenerRegistration) : Runnable {
        override fun run() {
            registration.remove()
        }
    }
}
