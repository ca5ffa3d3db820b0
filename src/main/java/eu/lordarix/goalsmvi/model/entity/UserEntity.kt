/*
 * Firestore-mapped user document. Every field is nullable with a default, so the object can be
 * built empty and then filled.
 */
package eu.lordarix.goalsmvi.model.entity

import com.google.firebase.Timestamp
import eu.lordarix.goalsmvi.model.data.UserData

/**
 * A users/{uid} document; image is the avatar url.
 */
data class UserEntity(
        var email: String? = null,
        var name: String? = null,
        var image: String? = null,
        var createdAt: Timestamp? = null,
        var anonymous: Boolean? = null,
        var first: Boolean? = null,
        var mission: String? = null,
        var values: String? = null
) : FirestoreEntity() {

    /**
     * Drops email, createdAt and first; a missing anonymous flag reads as false.
     */
    fun toData() = UserData(name, mission, values, image, anonymous ?: false)
}
