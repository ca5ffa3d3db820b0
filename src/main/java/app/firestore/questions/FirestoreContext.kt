/*
 * Bundles Firestore, Firebase auth, a server time provider and an analytics logger into one
 * dependency holder.
 */
package app.firestore.questions

import app.analytics.AnalyticsLogger
import app.data.ServerTimeProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class FirestoreContext(
    val firestore: FirebaseFirestore,
    val auth: FirebaseAuth,
    val serverTimeProvider: ServerTimeProvider,
    val logger: AnalyticsLogger
)
