/*
 * Converts a Firestore query result into a list of question entities and emits it once through the
 * Single.
 */
package app.firestore.questions

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import eu.lordarix.goalsmvi.model.entity.FirestoreEntity
import eu.lordarix.goalsmvi.model.entity.QuestionEntity
import io.reactivex.SingleEmitter
import kotlin.TypeCastException

internal class QuestionSuccessListener<T>(
    private val emitter: SingleEmitter<List<T>>
) : OnSuccessListener<QuerySnapshot> {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(querySnapshot: QuerySnapshot) {
        // A disposed subscriber gets nothing, and no conversion work is done.
        if (emitter.isDisposed) return
        // Keeps the snapshot's order, so the idx ordering applied by LocaleQuestionsLoader
        // survives.
        val resultList = querySnapshot.documents.map {
            // A null conversion throws a TypeCastException with the document's data.
            val doc: FirestoreEntity = it.toObject(QuestionEntity::class.java)
                ?: throw TypeCastException("Cannot convert document to ${QuestionEntity::class.java.simpleName}. ${it.data}")
            // Copies the snapshot's document id onto the entity.
            doc.id = it.id
            // The cast to T is unchecked.
            doc as T
        }
        emitter.onSuccess(resultList)
    }
}
