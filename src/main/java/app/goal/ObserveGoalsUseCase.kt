/*
 * Turns a Firestore query on the goals collection into an RxJava stream of goal lists for the
 * current user.
 */
package app.goal

import app.analytics.AnalyticsLogger
import app.extensions.describe
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import eu.lordarix.goalsmvi.model.data.GoalData
import io.reactivex.Observable

/**
 * Streams the signed-in user's goals.
 */
class ObserveGoalsUseCase(

    val firebaseAuth: FirebaseAuth,

    val firestore: FirebaseFirestore,

    val logger: AnalyticsLogger
) {

    /**
     * Streams the signed-in user's goals (owner field "userId"); throws at once without a user.
     */
    fun observe(): Observable<List<GoalData>> {
        // The uid is read once, when observe() is called, so a later sign-in or sign-out does not
        // change this stream's query.
        val userId = firebaseAuth.currentUser!!.uid
        logger.logUseCase(describe(), "observe", mapOf("userId" to userId))
        // Each query snapshot is mapped to a List of GoalData by GoalEntityListMapper.
        return Observable.create(QueryObservable(firestore.collection("goals").whereEqualTo("userId", userId)))
            .map(GoalEntityListMapper)
    }
}
