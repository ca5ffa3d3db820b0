/*
 * Holds Firebase auth, Firestore and an analytics logger together as one set of constructor
 * parameters.
 */
package app.diary2

import app.analytics.AnalyticsLogger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class DiaryAuthContext(val auth: FirebaseAuth,
                       val firestore: FirebaseFirestore,
                       val logger: AnalyticsLogger)
