/*
 * Groups the Firestore, FirebaseAuth and AnalyticsLogger instances into one constructor-built
 * value.
 */
package app.firestore.users

import app.analytics.AnalyticsLogger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class UserSourceContext(
    val firestore: FirebaseFirestore,
    val auth: FirebaseAuth,
    val logger: AnalyticsLogger
)
