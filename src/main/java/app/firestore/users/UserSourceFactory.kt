package app.firestore.users

import app.analytics.AnalyticsLogger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Holds the auth, Firestore and analytics logger dependencies for user sources.
 */
class UserSourceFactory(
    private val firebaseAuth: FirebaseAuth,
    private val firestore: FirebaseFirestore,
    private val logger: AnalyticsLogger
)
