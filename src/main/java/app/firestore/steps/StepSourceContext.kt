/*
 * Groups the Firestore, FirebaseAuth and ServerTimeProvider instances into one constructor-built
 * value.
 */
package app.firestore.steps

import app.data.ServerTimeProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class StepSourceContext(
    val firestore: FirebaseFirestore,
    val auth: FirebaseAuth,
    val serverTimeProvider: ServerTimeProvider
)
