package app.firestore.users

import app.analytics.AnalyticsLogger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import eu.lordarix.goalsmvi.model.data.UserData
import eu.lordarix.goalsmvi.model.entity.UserEntity
import io.reactivex.Maybe

/**
 * Reads the signed-in user's document.
 */
class GetCurrentUserUseCase(
    private val firebaseAuth: FirebaseAuth,
    private val firestore: FirebaseFirestore,
    private val logger: AnalyticsLogger
) {

    /**
     * One read of the signed-in user's document; completes empty when it does not exist.
     */
    fun execute(): Maybe<UserData> =
        Maybe.create(UserObservable<UserEntity>(firestore.collection("users").document(firebaseAuth.currentUser!!.uid)))
            .map(UserDataMapper)
}
