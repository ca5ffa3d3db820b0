/*
 * Turns a Play services Task into a Completable source: each subscribe attaches a listener that
 * completes on success or errors with the task's exception.
 */
package app.upload.rx

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class TaskCompletable<T>(private val task : Task<T>) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) { task.addOnCompleteListener(CompletionListener(emitter)) }

    class CompletionListener<T>(private val emitter: CompletableEmitter) : OnCompleteListener<T> {
        /**
         * A failed task lacking an exception still errors, using a generic Throwable.
         */
        override fun onComplete(task: Task<T>) {
            // CASE : Successful
            if (task.isSuccessful) emitter.onComplete()
            // CASE : Failed
            else emitter.onError(task.exception ?: Throwable("Unknown exception"))
        }
    }
}
