/*
 * Runs the two notification workers against the test's Firestore and Auth, with the app's Koin
 * modules started by hand, and checks the titles they post. Goals are written to goals with a
 * userId and steps to steps with a goalId, all dated relative to now so that each case falls
 * clearly on one side of a cutoff. run() does the work on another thread and reads the titles back
 * from the notification manager.
 */
package eu.lordarix.goalsmvi.work

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di.commonModules
import app.di.firebaseModule
import app.di.useCaseModule
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import eu.lordarix.goalsmvi.model.entity.GoalEntity
import eu.lordarix.goalsmvi.model.entity.StepEntity
import eu.lordarix.goalsmvi.model.enums.GoalStatus
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotifyWorkersTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val firestore = FirebaseFirestore.getInstance()

    @Before
    fun setUp() {
        FirebaseFirestore.clearForTests()
        FirebaseAuth.clearInstanceForTest()
        // Each test gets a fresh Koin with the modules the workers resolve; tearDown stops it
        // because a second start would fail.
        startKoin {
            androidContext(context)
            modules(listOf(useCaseModule, commonModules, firebaseModule))
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Negative days reach into the future: ago(-3) is three days from now.
     */
    private fun ago(days: Int) = Timestamp(DateTime.now().minusDays(days).toDate())

    private fun addGoal(id: String, userId: String, status: GoalStatus, started: Int, updated: Int? = null) {
        // Without updated, the goal has no lastUpdate at all.
        val goal = GoalEntity(name = "Goal $id", startingDate = ago(started), goalStatus = status, lastUpdate = updated?.let(::ago))
        firestore.collection("goals").document(id).set(goal.fieldsMap() + ("userId" to userId))
    }

    private fun addStep(id: String, goalId: String, completed: Boolean, finish: Int?) {
        // The finish day is stored as resetTimestamp, and every step was created 30 days ago.
        val step = StepEntity(name = "Step $id", completed = completed, resetTimestamp = finish?.let(::ago), createdDate = ago(30))
        firestore.collection("steps").document(id).set(step.fieldsMap() + ("goalId" to goalId))
    }

    /** Runs the worker off the main thread, as WorkManager does, and returns the titles it posted. */
    private fun run(worker: (Context, WorkerParameters) -> Worker): List<String> {
        // doWork() needs none of WorkManager's runtime parts, so they stay null.
        val params = WorkerParameters::class.java.constructors[0].newInstance(UUID.randomUUID(), Data.EMPTY, emptyList<String>(),
                WorkerParameters.RuntimeExtras(), 0, null, null, null, null, null) as WorkerParameters
        val result = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> { worker(context, params).doWork() }
        // The worker may wait on work posted to the main looper, which runs only while this thread
        // idles it; without the loop the test could hang.
        while (!result.isDone) shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ListenableWorker.Result.success(), result.get())
        // Every notification posted, read back as its title text.
        return shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
                .map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
    }

    @Test
    fun `steps past their finish date and not completed are notified`() {
        // signInAnonymously completes at once here, so the anonymous uid can own the seeded goals.
        val user = FirebaseAuth.getInstance().signInAnonymously().result!!.user!!.uid
        addGoal("g1", user, GoalStatus.IN_PROGRESS, started = 30)
        addGoal("g2", user, GoalStatus.CANCELLED, started = 30)
        addGoal("g3", "someone else", GoalStatus.IN_PROGRESS, started = 30)
        addStep("late", "g1", completed = false, finish = 1)
        addStep("soon", "g1", completed = false, finish = -3)
        addStep("undated", "g1", completed = false, finish = null)
        addStep("done", "g1", completed = true, finish = 2)
        addStep("cancelled", "g2", completed = false, finish = 2)
        addStep("foreign", "g3", completed = false, finish = 2)
        // Only late is both overdue and unfinished in the user's goal in progress; soon ends in
        // three days, g2 is cancelled and g3 belongs to someone else.
        assertEquals(listOf("Step late"), run(::NotifyAboutStepsDeadlineWorkManager))
    }

    @Test
    fun `goals in progress without an update for a week are notified`() {
        val user = FirebaseAuth.getInstance().signInAnonymously().result!!.user!!.uid
        addGoal("stale", user, GoalStatus.IN_PROGRESS, started = 30, updated = 8)
        addGoal("neverUpdated", user, GoalStatus.IN_PROGRESS, started = 10)
        addGoal("fresh", user, GoalStatus.IN_PROGRESS, started = 30, updated = 2)
        addGoal("new", user, GoalStatus.IN_PROGRESS, started = 3)
        addGoal("completed", user, GoalStatus.COMPLETED, started = 30, updated = 20)
        // stale was last updated 8 days ago and neverUpdated started 10 days ago, both more than a
        // week; fresh and new fall within the week, and completed is not in progress. The titles
        // are compared as a set, so posting order does not matter.
        assertEquals(setOf("Goal stale", "Goal neverUpdated"), run(::NotifyAboutNotUpdatedGoal).toSet())
    }

    @Test
    fun `nothing is notified when nobody is signed in`() {
        addGoal("stale", "u1", GoalStatus.IN_PROGRESS, started = 30, updated = 8)
        addStep("late", "stale", completed = false, finish = 1)
        // Both workers must still report success, which run() checks, while posting nothing.
        assertEquals(emptyList<String>(), run(::NotifyAboutStepsDeadlineWorkManager) + run(::NotifyAboutNotUpdatedGoal))
    }
}
