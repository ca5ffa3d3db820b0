/*
 * Turns the signed-in user's Firestore document into a stream of ObserveUserResponse values.
 * observe resolves the user id and wraps the document in a DocumentObservable, whose snapshot
 * listener pushes each existing snapshot as a UserEntity. Each entity is then mapped through the
 * shared UserToDataMapper, and every response is logged. The Firestore listener lives only as long
 * as the subscription: disposing the stream runs ListenerRemover, which removes the registration.
 */
package app.firestore.users

import app.analytics.AnalyticsLogger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import app.extensions.describe
import io.reactivex.disposables.Disposables
import eu.lordarix.goalsmvi.model.entity.UserEntity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * A use case that observes the document of the currently logged in user in Firestore
 * and maps each [UserEntity] snapshot to an [ObserveUserResponse].
 *
 * If a user is not logged in, an exception is thrown.
 */
class UserObserver(
      private val firestore: FirebaseFirestore,
      private val firebaseAuth: FirebaseAuth,
      private val logger: AnalyticsLogger
) {

   fun observe(): Observable<ObserveUserResponse> {
      // The id is read once, when observe is called, so a later sign-in or sign-out does not
      // change which document this stream watches.
      val userId = firebaseAuth.currentUser?.uid
            ?: throw IllegalStateException("Cannot observe not logged in user")

      logger.logUseCase(describe(), "observe", mapOf("userId" to userId))

      // A user's document is keyed by their auth uid under the users collection.
      val document = firestore.collection("users").document(userId)
      val responseLogger = Consumer<ObserveUserResponse> {
         logger.logUseCase(describe(), "observe", mapOf("result" to it.toString()))
      }

      // Nothing touches Firestore until subscription, and each subscriber gets its own snapshot
      // listener.
      return Observable.create(DocumentObservable(document))
            .map(mapper)
            .defaultIfEmpty(ObserveUserResponse.Empty)
            .doOnNext(responseLogger)

   }

   private class DocumentObservable(
         private val document: DocumentReference
   ) : ObservableOnSubscribe<UserEntity> {

      override fun subscribe(emitter: ObservableEmitter<UserEntity>) {
         val registration = document.addSnapshotListener(DocumentListener(emitter))
         // Tying the registration to the emitter means disposing the subscription detaches the
         // Firestore listener instead of leaving it firing.
         emitter.setDisposable(Disposables.fromRunnable(ListenerRemover(registration)))
      }

      private class DocumentListener(
            private val emitter: ObservableEmitter<UserEntity>
      ) : EventListener<DocumentSnapshot> {

         override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
            // Events that arrive after disposal are dropped rather than sent to a finished
            // emitter.
            if (!emitter.isDisposed) {
               when {
                  // A listener error terminates the stream through onError.
                  error != null ->
                     emitter.onError(error)
                  // A missing document, or a null snapshot without an error, emits nothing, so the
                  // stream stays silent rather than completing.
                  value != null && value.exists() -> {
                     val data = value.toObject(UserEntity::class.java)
                           ?: throw TypeCastException("Cannot convert document to " +
                                 "${UserEntity::class.java.simpleName}. ${value.data}")
                     // toObject fills only the document's fields, so the document id is copied
                     // onto the entity here.
                     data.internalId = value.id
                     emitter.onNext(data)
                  }
               }
            }
         }
      }

      private class ListenerRemover(private val registration: ListenerRegistration) : Runnable {
         override fun run() = registration.remove()
      }
   }

   private class UserToDataMapper : Function<UserEntity, ObserveUserResponse> {
      override fun apply(t: UserEntity): ObserveUserResponse {
         return ObserveUserResponse.User(t.toData())
      }
   }

   companion object {
      /**
       * One stateless mapper, created on first use and shared by every UserObserver.
       */
      private val mapper by lazy { UserToDataMapper() }
   }
}
