/*
 * Background worker that loads the goals once and then blocks on each in-progress goal's steps
 * query. It posts one notification per open step whose finish date has passed, then logs the
 * count.
 */
package eu.lordarix.goalsmvi.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.extensions.describe
import app.firestore.steps.StepListMapper
import app.firestore.steps.StepListObservable
import app.goal.ObserveGoalsUseCase
import app.notify.NotifyManager
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.entity.StepEntity
import eu.lordarix.goalsmvi.model.enums.GoalStatus
import io.reactivex.Observable
import org.joda.time.DateTime
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Notifies the signed-in user of each step of a goal in progress that is not completed and whose
 * finish date has come.
 */
class NotifyAboutStepsDeadlineWorkManager(context: Context, params: WorkerParameters) :
    Worker(context, params), KoinComponent {

    private val observeGoalsUseCase: ObserveGoalsUseCase by inject()
    private val notifyManager: NotifyManager by inject()

    override fun doWork(): Result {
        // Signed out means nothing is checked, and the result is still success.
        if (observeGoalsUseCase.firebaseAuth.currentUser == null) return Result.success()
        val now = DateTime.now()
        val steps = observeGoalsUseCase.observe().blockingFirst()
            .filter { it.goalStatus == GoalStatus.IN_PROGRESS }
            .flatMap { goal ->
                val query = observeGoalsUseCase.firestore.collection("steps").whereEqualTo("goalId", goal.id)
                // Blocks until this goal's steps query gives its first result, so goals are
                // queried one after another.
                Observable.create(StepListObservable<StepEntity>(query)).map(StepListMapper).blockingFirst()
            }
            .filter { !it.completed && it.finishDate?.isAfter(now) == false }
        steps.forEach {
            notifyManager.notify("stepsDeadlineChanelId", it.id.hashCode(), it.name, R.string.channel_steps_deadline_description)
        }
        observeGoalsUseCase.logger.logWork(describe(), "notified ${steps.size} steps")
        return Result.success()
    }
}
