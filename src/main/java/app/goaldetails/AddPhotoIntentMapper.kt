/*
 * Stateless RxJava map function that turns each click event into the AddPhoto intent.
 */
package app.goaldetails

import io.reactivex.functions.Function

/**
 * Every click becomes GoalDetailsIntent.AddPhoto. The click value itself is ignored.
 */
object AddPhotoIntentMapper : Function<Unit, GoalDetailsIntent> {
    override fun apply(click: Unit): GoalDetailsIntent {
        return GoalDetailsIntent.AddPhoto
    }
}
