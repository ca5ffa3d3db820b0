/*
 * Adapts a Firestore query's live snapshot listener into an RxJava ObservableOnSubscribe that
 * emits the full list of diary entities on each snapshot. Each subscription registers its own
 * listener, and disposing the emitter runs a Runnable that removes that listener.
 */
package app.diary2

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import eu.lordarix.goalsmvi.model.entity.DiaryEntity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposables

class DiaryQueryObservable<T>(private val query: Query) : ObservableOnSubscribe<List<T>> {
    override fun subscribe(emitter: ObservableEmitter<List<T>>) {
        val registration = query.addSnapshotListener(DiarySnapshotListener<T>(emitter))
        // disposing the emitter removes the snapshot listener
        emitter.setDisposable(Disposables.fromRunnable(DiaryListenerRemover(registration)))
    }

    private class DiaryListenerRemover(private val registration: ListenerRegistration) : Runnable {
        override fun run() {
            registration.remove()
        }
    }

    private class DiarySnapshotListener<T>(private val emitter: ObservableEmitter<List<T>>) : EventListener<QuerySnapshot> {
        override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
            // Events that arrive after disposal, or after onError has terminated the emitter, are
            // ignored.
            if (!emitter.isDisposed) {
                if (error != null) {
                    emitter.onError(error)
                } else if (value != null) {
                    // Each snapshot yields the complete current result set, not a diff; an empty
                    // query emits an empty list, and a null snapshot without an error emits
                    // nothing.
                    val items = ArrayList<DiaryEntity>(value.documents.size)
                    for (document in value.documents) {
                        val item = document.toObject(DiaryEntity::class.java) ?: throw TypeCastException("Cannot convert document to ${DiaryEntity::class.java.simpleName}. ${document.data}")
                        item.internalId = document.id
                        items.add(item)
                    }
                    // The list holds DiaryEntity objects whatever T is, so this cast is unchecked.
                    @Suppress("UNCHECKED_CAST")
                    emitter.onNext(items as List<T>)
                }
            }
        }
    }
}
