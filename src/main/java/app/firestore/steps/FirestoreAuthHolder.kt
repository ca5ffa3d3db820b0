/*
 * Exposes the Firestore instance given with a FirebaseAuth constructor argument.
 */
package app.firestore.steps

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class FirestoreAuthHolder(
    val firestore: FirebaseFirestore,
    firebaseAuth: FirebaseAuth
)
