/*
 * Background worker that reads the goals once, blocking until they arrive. It posts one
 * notification per stale goal and then logs how many it sent.
 */
package eu.lordarix.goalsmvi.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.extensions.describe
import app.goal.ObserveGoalsUseCase
import app.notify.NotifyManager
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.enums.GoalStatus
import org.joda.time.DateTime
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Notifies the signed-in user of each goal in progress with no update for a week (counted from its
 * starting date when it has never been updated).
 */
class NotifyAboutNotUpdatedGoal(context: Context, params: WorkerParameters) :
    Worker(context, params), KoinComponent {

    private val observeGoalsUseCase: ObserveGoalsUseCase by inject()
    private val notifyManager: NotifyManager by inject()

    override fun doWork(): Result {
        // A signed-out user has nothing to read, and this still counts as success.
        if (observeGoalsUseCase.firebaseAuth.currentUser == null) return Result.success()
        val weekAgo = DateTime.now().minusWeeks(1)
        // Example: run at noon on the 15th, weekAgo is noon on the 8th. A goal last updated at 9
        // on the 8th is notified; one updated at 13 on the 8th is not.
        val goals = observeGoalsUseCase.observe().blockingFirst()
            .filter { it.goalStatus == GoalStatus.IN_PROGRESS && (it.lastUpdate ?: it.startingDate).isBefore(weekAgo) }
        goals.forEach {
            notifyManager.notify("updateGoalsChanelId", it.id.hashCode(), it.name, R.string.channel_update_goals_description)
        }
        observeGoalsUseCase.logger.logWork(describe(), "notified ${goals.size} goals")
        // Success is returned whether or not any goal matched.
        return Result.success()
    }
}
