/*
 * Carries a Firestore instance and an analytics logger together as one value.
 */
package app.data.firestore

import app.analytics.AnalyticsLogger
import com.google.firebase.firestore.FirebaseFirestore

class FirestoreLoggerHolder(val firestore: FirebaseFirestore,
                            val logger: AnalyticsLogger)
