/*
 * Exposes Firestore and the analytics logger; the FirebaseAuth argument is accepted but not
 * stored.
 */
package app.photo.remote

import app.analytics.AnalyticsLogger

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class PhotoRemoteSource(
    val firestore: FirebaseFirestore,
    auth: FirebaseAuth,
    val logger: AnalyticsLogger
)
