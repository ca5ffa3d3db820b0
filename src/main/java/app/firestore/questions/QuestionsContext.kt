/*
 * Bundles Firestore, Firebase auth, an analytics logger and a UserSession held as localeProvider.
 * LocaleQuestionsLoader reads its firestore and logger.
 */
package app.firestore.questions

import app.analytics.AnalyticsLogger
import app.data.UserSession
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class QuestionsContext(
    val firestore: FirebaseFirestore,
    val firebaseAuth: FirebaseAuth,
    val logger: AnalyticsLogger,
    val localeProvider: UserSession
)
