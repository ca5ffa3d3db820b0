/*
 * Holds a Firestore instance together with an analytics logger.
 */
package app.data.firestore

import app.analytics.AnalyticsLogger
import com.google.firebase.firestore.FirebaseFirestore

class FirestoreAndLogger(
        val firestore: FirebaseFirestore,
        val logger: AnalyticsLogger
)
