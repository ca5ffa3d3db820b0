/*
 * Bridges a Firestore query to an RxJava emitter of goal entities. Each snapshot is converted
 * document by document, each entity takes its document ID, and a listener error is passed on as
 * onError.
 */
package app.goal

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import eu.lordarix.goalsmvi.model.entity.GoalEntity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposables
import kotlin.TypeCastException

class QueryObservable(private val query: Query) :
    ObservableOnSubscribe<List<GoalEntity>> {

    override fun subscribe(emitter: ObservableEmitter<List<GoalEntity>>) {
        val listener = query.addSnapshotListener(EventListener<QuerySnapshot> { snapshot, e ->
            if (!emitter.isDisposed) {
                if (e != null) {
                    emitter.onError(e)
                } else if (snapshot != null) {
                    emitter.onNext(snapshot.documents.map {
                        (it.toObject(GoalEntity::class.java)
                            ?: throw TypeCastException("Cannot convert document to ${GoalEntity::class.java.simpleName}. ${it.data}"))
                            .apply { id = it.id }
                    })
                }
            }
        })
        // Disposing the emitter removes the snapshot listener, which ends the updates.
        val disposable = Disposables.fromRunnable { listener.remove() }
        emitter.setDisposable(disposable)
    }
}
