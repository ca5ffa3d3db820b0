/*
 * Writes a map of fields into a user's document in the users collection, keyed by the given id.
 */
package app.firestore.users

import app.analytics.AnalyticsLogger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions

class UserWriter(
      private val firestore: FirebaseFirestore,
      private val auth: FirebaseAuth,
      private val logger: AnalyticsLogger
) {

   /**
    * Keys in data replace matching fields. The write runs asynchronously, and this method returns
    * without waiting for it.
    */
   fun writeUserData(userId: String, data: Map<String, Any?>) {
      val document = firestore.collection("users").document(userId)
      // Merged, so the user's other fields stay
      document.set(data, SetOptions.merge())
   }
}
