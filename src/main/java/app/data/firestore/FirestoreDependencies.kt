/*
 * Bundles Firestore, a server time provider and an analytics logger for passing together.
 */
package app.data.firestore

import app.analytics.AnalyticsLogger
import app.data.ServerTimeProvider
import com.google.firebase.firestore.FirebaseFirestore

class FirestoreDependencies(
    val firestore: FirebaseFirestore,
    val serverTimeProvider: ServerTimeProvider,
    val logger: AnalyticsLogger
)
