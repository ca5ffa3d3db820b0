/*
 * Pairs a Firestore instance with an analytics logger as one value.
 */
package app.data.firestore

import app.analytics.AnalyticsLogger
import com.google.firebase.firestore.FirebaseFirestore

class FirestoreLoggerConfig(val firestore: FirebaseFirestore,
                            val logger: AnalyticsLogger)
