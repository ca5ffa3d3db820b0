/*
 * Bundles a Firestore instance, Firebase auth and an analytics logger into one dependency holder.
 */
package app.firestore.questions

import app.analytics.AnalyticsLogger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class FirestoreAuthContext(
    val firestore: FirebaseFirestore,
    val auth: FirebaseAuth,
    val logger: AnalyticsLogger
)
