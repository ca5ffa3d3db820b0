/*
 * Writes a new avatar path into the signed-in user's Firestore document and logs the call.
 */
package app.firestore.users

import app.analytics.AnalyticsLogger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import eu.lordarix.goalsmvi.model.entity.UserEntity

/**
 * Updates fields of the signed-in user's document.
 */
class UpdateUserUseCase(
      private val firestore: FirebaseFirestore,
      private val auth: FirebaseAuth,
      private val logger: AnalyticsLogger
) {

   fun updateAvatar(path: String) {
      // With no signed-in user it returns silently, so nothing is logged or written.
      val userId = auth.currentUser?.uid ?: return
      logger.logUseCase(javaClass.simpleName, "updateAvatar", mapOf("userId" to userId, "path" to path))
      // Firestore update() changes only the given fields and leaves the others untouched.
      firestore.collection("users").document(userId).update(UserEntity(image = path).fieldsMap())
   }
}
