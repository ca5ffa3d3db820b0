/*
 * Groups a Firebase authentication instance with an analytics logger into one holder.
 */
package app.account

import app.analytics.AnalyticsLogger
import com.google.firebase.auth.FirebaseAuth

class UserAuthContext(val firebaseAuth: FirebaseAuth, val logger: AnalyticsLogger)
