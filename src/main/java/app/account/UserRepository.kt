/*
 * Writes the signed-in user's profile into the Firestore users collection, in a document keyed by
 * the auth uid. Both methods log the call and read the current auth user. They build a UserEntity
 * from the arguments, falling back to the auth profile's name, email and photo, and merge its
 * field map into that document. createUser also stamps a server creation time and sets first from
 * anonymous, while updateUser leaves those fields out.
 */
package app.account

import app.data.ServerTimeProvider
import app.analytics.AnalyticsLogger
import app.extensions.describe
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import eu.lordarix.goalsmvi.model.entity.UserEntity

class UserRepository(val firestore: FirebaseFirestore,
                     val auth: FirebaseAuth,
                     val serverTimeProvider: ServerTimeProvider,
                     val logger: AnalyticsLogger) {
    fun createUser(name: String? = null, anonymous: Boolean? = null) {
        logger.logUseCase(describe(), "createUser", mapOf("name" to name, "anonymous" to anonymous))
        // Logging runs before this check, so a call with no signed-in user is still logged, then
        // throws without writing anything.
        val authUser = auth.currentUser ?: throw IllegalStateException("User shouldn't be null if task.isSuccessful")
        // A null name falls back to the auth display name, so createUser() with no arguments
        // stores the provider's name.
        val profile = UserEntity(
            email = authUser.email,
            name = name ?: authUser.displayName,
            image = authUser.photoUrl?.toString(),
            createdAt = serverTimeProvider.getServerTimestamp(),
            anonymous = anonymous,
            first = anonymous
        )

        // SetOptions.merge means stored fields that are not in the map keep their values instead
        // of being wiped.
        firestore.collection("users").document(authUser.uid).set(profile.fieldsMap(), SetOptions.merge())
    }

    fun updateUser(name: String?, anonymous: Boolean) {
        logger.logUseCase(describe(), "updateUser", mapOf("name" to name, "anonymous" to anonymous))
        val authUser = auth.currentUser ?: throw IllegalStateException("User shouldn't be null if task.isSuccessful")
        val profile = UserEntity(
            email = authUser.email,
            name = name ?: authUser.displayName,
            image = authUser.photoUrl?.toString(),
            anonymous = anonymous
        )

        firestore.collection("users").document(authUser.uid).set(profile.fieldsMap(), SetOptions.merge())
    }
}
