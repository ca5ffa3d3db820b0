package app.goal

import app.analytics.AnalyticsLogger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Holds the Firebase auth, Firestore and analytics logger as one bundle.
 */
class FirebaseDependencies(

    val firebaseAuth: FirebaseAuth,

    val firestore: FirebaseFirestore,

    val logger: AnalyticsLogger
)
