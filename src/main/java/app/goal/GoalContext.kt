/*
 * Pairs a Firestore instance with an analytics logger in one holder.
 */
package app.goal

import app.analytics.AnalyticsLogger
import com.google.firebase.firestore.FirebaseFirestore

class GoalContext(val firestore: FirebaseFirestore,
                  val logger: AnalyticsLogger)
