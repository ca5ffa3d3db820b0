/*
 * Turns one Firestore goal document into an RxJava stream of GoalData that emits on each change to
 * that document. observe logs the call and builds the goals/goalId reference. Each subscription
 * then registers a document snapshot listener, which converts existing snapshots to GoalEntity
 * with the document id attached, and the stream maps these to GoalData. Disposing the subscription
 * removes the listener.
 */
package app.goal

import app.analytics.AnalyticsLogger
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import app.extensions.describe
import eu.lordarix.goalsmvi.model.data.GoalData
import eu.lordarix.goalsmvi.model.entity.GoalEntity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function

class ObserveGoalUseCase(private val firestore: FirebaseFirestore,
                         private val logger: AnalyticsLogger) {
    /**
     * Logging happens when observe is called, not on subscribe; no listener exists until something
     * subscribes, and each subscriber gets its own.
     */
    fun observe(goalId: String): Observable<GoalData> {
        logger.logUseCase(describe(), "observe", mapOf("goalId" to goalId))

        val doc = firestore.collection("goals").document(goalId)

        return Observable.create<GoalEntity>(GoalQueryObservable(doc))
                .map(GoalDataMapper)
    }

    private object GoalDataMapper : Function<GoalEntity, GoalData> {
        /**
         * A null from toGoalData fails the !! here, and map turns that exception into onError,
         * ending the stream.
         */
        override fun apply(t: GoalEntity) = t.toGoalData()!!
    }

    private class GoalQueryObservable(private val reference: DocumentReference) : ObservableOnSubscribe<GoalEntity> {
        override fun subscribe(emitter: ObservableEmitter<GoalEntity>) {
            val registration = reference.addSnapshotListener(GoalSnapshotListener(emitter))
            // disposing the emitter removes the snapshot listener
            emitter.setDisposable(Disposables.fromRunnable(GoalListenerRemover(registration)))
        }


        private class GoalListenerRemover(private val registration: ListenerRegistration) : Runnable {
            override fun run() {
                registration.remove()
            }
        }

        private class GoalSnapshotListener(private val emitter: ObservableEmitter<GoalEntity>) : EventListener<DocumentSnapshot> {
            override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
                // Skips events after disposal or after termination.
                if (!emitter.isDisposed) {
                    if (error != null) {
                        emitter.onError(error)
                    } else if (value != null && value.exists()) {
                        val item = value.toObject(GoalEntity::class.java) ?: throw TypeCastException("Cannot convert document to ${GoalEntity::class.java.simpleName}. ${value.data}")
                        item.internalId = value.id
                        emitter.onNext(item)
                    }
                }
            }
        }
    }
}
