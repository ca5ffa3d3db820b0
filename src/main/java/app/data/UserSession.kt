package app.data

import com.google.firebase.firestore.FirebaseFirestore

class UserSession(val firestore: FirebaseFirestore) {

	/**
	 * Stays null until a user id is assigned.
	 */
	var userId: String? = null
}
