/*
 * Groups Firestore, Firebase auth and an analytics logger into one holder for passing together.
 */
package app.diary2

import app.analytics.AnalyticsLogger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class DiaryStoreContext(val firestore: FirebaseFirestore,
                        val auth: FirebaseAuth,
                        val logger: AnalyticsLogger)
