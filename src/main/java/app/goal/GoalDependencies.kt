/*
 * Bundles Firestore, Firebase auth, an analytics logger and a server time source into one holder
 * for constructor injection.
 */
package app.goal

import app.data.ServerTimeProvider
import app.analytics.AnalyticsLogger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class GoalDependencies(val firestore: FirebaseFirestore,
                  val auth: FirebaseAuth,
                  val logger: AnalyticsLogger,
                  val serverTimeProvider: ServerTimeProvider)
