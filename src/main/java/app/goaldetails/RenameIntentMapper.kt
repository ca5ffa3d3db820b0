/*
 * Stateless RxJava mapper: pass it to map on a Unit click stream to get Rename intents.
 */
package app.goaldetails

import io.reactivex.functions.Function

/**
 * Every click becomes GoalDetailsIntent.Rename. The click value itself is ignored.
 */
object RenameIntentMapper : Function<Unit, GoalDetailsIntent> {
    override fun apply(click: Unit): GoalDetailsIntent {
        return GoalDetailsIntent.Rename
    }
}
