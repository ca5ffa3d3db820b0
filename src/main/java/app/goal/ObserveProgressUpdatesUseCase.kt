/*
 * Streams a goal's progress updates of one type from Firestore as a live RxJava observable. A
 * snapshot listener on the query emits each snapshot's documents as entities that carry their
 * document IDs, and a listener error is passed on as onError. The observable subscribes on the io
 * scheduler and converts entities to data through the private mapper.
 */
package app.goal

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import eu.lordarix.goalsmvi.model.data.ProgressUpdateData
import eu.lordarix.goalsmvi.model.entity.ProgressUpdateEntity
import eu.lordarix.goalsmvi.model.enums.ProgressUpdateType
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlin.TypeCastException

class ObserveProgressUpdatesUseCase(
    val firestore: FirebaseFirestore
) {

    fun observeProgressUpdates(goalId: String, type: ProgressUpdateType): Observable<List<ProgressUpdateData>> {
        // Only updates of the requested type are returned, newest first by date.
        val query = firestore.collection("goals")
            .document(goalId)
            .collection("progressUpdates")
            .whereEqualTo("type", type)
            .orderBy("date", Query.Direction.DESCENDING)

        return Observable.create<List<ProgressUpdateEntity>> { emitter ->
            val listener = query.addSnapshotListener(EventListener<QuerySnapshot> { snapshot, e ->
                if (!emitter.isDisposed) {
                    if (e != null) {
                        emitter.onError(e)
                    }
                    else if (snapshot != null) {
                        // A document that can't be converted throws inside the listener instead of
                        // being skipped, and each entity's id is set from its document ID.
                        emitter.onNext(snapshot.documents.map {
                            (it.toObject(ProgressUpdateEntity::class.java) ?:
                            throw TypeCastException("Cannot convert document to ${ProgressUpdateEntity::class.java.simpleName}. ${it.data}"))
                                .apply { id = it.id }
                        })
                    }
                }
            })
            // Disposing the subscription removes the Firestore listener, so no more snapshots
            // arrive.
            emitter.setDisposable(Disposables.fromRunnable(listener::remove))
        } .subscribeOn(Schedulers.io()) .map(ProgressUpdateEntityMapper)
    }

    private object ProgressUpdateEntityMapper : Function<List<ProgressUpdateEntity>, List<ProgressUpdateData>> {
        override fun apply(entities: List<ProgressUpdateEntity>): List<ProgressUpdateData> {
            return entities.mapNotNull { entity ->
               entity.toData()
            }
        }
    }
}
