/*
 * For each subscriber, attaches a Firestore snapshot listener to the query so that every result
 * change is pushed as a new step list. The listener keeps emitting until the subscriber disposes.
 */
package app.firestore.steps

import com.google.firebase.firestore.Query
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposables

class StepListObservable<T>(private val query: Query) : ObservableOnSubscribe<List<T>> {

    override fun subscribe(emitter: ObservableEmitter<List<T>>) {
        val registration = query.addSnapshotListener(StepListListener(emitter))
        // Removing the snapshot listener when the stream is disposed
        emitter.setDisposable(Disposables.fromRunnable(StepListUnsubscriber(registration)))
    }
}
