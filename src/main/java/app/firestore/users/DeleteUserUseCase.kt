/*
 * Removes the signed-in user's Firestore record and then their Firebase account as one
 * Completable, logging the call first.
 */
package app.firestore.users

import app.analytics.AnalyticsLogger
import app.upload.rx.TaskCompletable
import app.viewstate.error.NotLoggedInException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.Completable

/**
 * Deletes the signed-in user's document, then the account itself.
 */
class DeleteUserUseCase(
      private val firestore: FirebaseFirestore,
      private val auth: FirebaseAuth,
      private val logger: AnalyticsLogger
) {

   fun delete(): Completable {
      // Without a signed-in user it fails immediately, before logging.
      val user = auth.currentUser ?: return Completable.error(NotLoggedInException())
      logger.logUseCase(javaClass.simpleName, "delete", mapOf("userId" to user.uid))
      // The Firestore delete task is created when delete() runs. defer holds back user.delete()
      // until that task completes, and a failure there skips the account deletion.
      return Completable.create(TaskCompletable(firestore.collection("users").document(user.uid).delete()))
            .andThen(Completable.defer { Completable.create(TaskCompletable(user.delete())) })
   }
}
