/*
 * Converts a Firestore query result into a list of custom question entities and emits it once
 * through the Single.
 */
package app.firestore.questions

import com.google.firebase.firestore.QuerySnapshot
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.SingleEmitter
import kotlin.TypeCastException
import eu.lordarix.goalsmvi.model.entity.CustomQuestionEntity
import eu.lordarix.goalsmvi.model.entity.FirestoreEntity

internal class CustomQuestionSuccessListener<T>(
    private val emitter: SingleEmitter<List<T>>
) : OnSuccessListener<QuerySnapshot> {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(querySnapshot: QuerySnapshot) {
        // A disposed subscriber gets nothing, and no conversion work is done.
        if (emitter.isDisposed) return
        // Keeps the snapshot's document order.
        val resultList = querySnapshot.documents.map {
            // A null conversion throws a TypeCastException that includes the document's data.
            val doc: FirestoreEntity = it.toObject(CustomQuestionEntity::class.java)
                ?: throw TypeCastException("Cannot convert document to ${CustomQuestionEntity::class.java.simpleName}. ${it.data}")
            // Copies the snapshot's document id onto the entity.
            doc.id = it.id
            // The cast to T is unchecked, so T must match what callers expect or they fail later.
            doc as T
        }
        emitter.onSuccess(resultList)
    }
}
