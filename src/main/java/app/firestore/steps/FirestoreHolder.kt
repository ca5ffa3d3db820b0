/*
 * Wraps a single Firestore instance as a read-only property for injection.
 */
package app.firestore.steps

import com.google.firebase.firestore.FirebaseFirestore

class FirestoreHolder(
    val firestore: FirebaseFirestore
)
