/*
 * Reads every document of a Firestore collection once and emits them as one RxJava list, or emits
 * the read failure as an error. Nothing is emitted once the subscriber has disposed.
 */
package app.data

import com.google.firebase.firestore.CollectionReference
import eu.lordarix.goalsmvi.model.entity.FirestoreEntity
import eu.lordarix.goalsmvi.model.entity.LocaleEntity
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class FirestoreSingle<T : FirestoreEntity>(val collection: CollectionReference) : SingleOnSubscribe<List<T>> {

	override fun subscribe(emitter: SingleEmitter<List<T>>) {
		collection.get()
			.addOnSuccessListener { querySnapshot ->
				if (!emitter.isDisposed) {
					// Each document is converted to a LocaleEntity whatever T is, and the document
					// id is copied onto it.
					emitter.onSuccess(querySnapshot.documents.map {
						(it.toObject(LocaleEntity::class.java)
							?: throw TypeCastException("Cannot convert document to ${LocaleEntity::class.java.simpleName}. ${it.data}")).apply {
							id = it.id
						}
					} as List<T>)
				}
			}
			.addOnFailureListener {
				if (!emitter.isDisposed) {
					emitter.onError(it)
				}
			}
	}
}
