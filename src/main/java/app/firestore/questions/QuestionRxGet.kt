/*
 * Wraps one Firestore query read in an RxJava Single. Each subscription starts the query again and
 * attaches a success and a failure listener to that emitter.
 */
package app.firestore.questions

import com.google.firebase.firestore.Query
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class QuestionRxGet<T>(
    private val query: Query
) : SingleOnSubscribe<List<T>> {

    override fun subscribe(emitter: SingleEmitter<List<T>>) {
        query.get()
            .addOnSuccessListener(QuestionSuccessListener(emitter))
            .addOnFailureListener(QuestionFailureListener(emitter))
    }
}
