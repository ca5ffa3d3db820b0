package app.firestore.users

import app.analytics.AnalyticsLogger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class UserWriter(
      private val firestore: FirebaseFirestore,
      private val auth: FirebaseAuth,
      private val logger: AnalyticsLogger
) {

   fun writeUserData(userId: String, data: Map<String, Any?>) {
      val document = firestore.collection("users").document(userId)
      // Without merge options, set replaces the whole document, so fields missing from data are
      // removed.
      document.set(data)
   }
}
