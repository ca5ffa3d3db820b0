package app.data

import com.google.firebase.firestore.FirebaseFirestore

class UserSession(val firestore: FirebaseFirestore) {

	/**
	 * The locale of the questions; stays null until one is assigned.
	 */
	var locale: String? = null
}
