/*
 * Turns a Task into a Single: on completion, success emits transformer's result for the task,
 * failure emits its exception or a NetworkErrorException.
 */
package app.upload.rx

import android.accounts.NetworkErrorException
import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class TaskSingle<T>(private val task: Task<T>, private val transformer: (t: Task<T>) -> T) : SingleOnSubscribe<T> {
    override fun subscribe(emitter: SingleEmitter<T>) {
        // Nothing is emitted once the subscriber has disposed.
        task.addOnCompleteListener { if (!emitter.isDisposed) {
            // CASE : Successful
            if (it.isSuccessful) { emitter.onSuccess(transformer(it)) }
            // CASE : Failed
            else { emitter.onError(it.exception ?: NetworkErrorException("Unknown exception: Task.toSingle()")) } }
        }
    }
}
