/*
 * Prepares the process at startup in a fixed order: Joda time zone data first, then the Koin
 * container with the four listed modules. On Android O and later it then creates two notification
 * channels. It finishes by enqueuing two uniquely named periodic background jobs. The channel ids
 * are plain strings, and notifications posted elsewhere must use the same ids to land in these
 * channels.
 */
package eu.lordarix.goalsmvi

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log

import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import app.di.*

import eu.lordarix.goalsmvi.work.NotifyAboutNotUpdatedGoal
import eu.lordarix.goalsmvi.work.NotifyAboutStepsDeadlineWorkManager

import java.util.concurrent.TimeUnit

import net.danlew.android.joda.JodaTimeAndroid

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class GoalsMviApplication : Application(), Configuration.Provider {

    private val modules = listOf(
        useCaseModule,
        commonModules,
        firebaseModule,
        uiModule
    )

    override fun onCreate() {
        super.onCreate()
        Log.d("Application", "onCreate")
        JodaTimeAndroid.init(this)

        startKoin {
            androidContext(this@GoalsMviApplication)
            modules(modules)
        }

        // NotificationChannel exists only from API 26, so older devices skip this block. Creating
        // a channel whose id already exists keeps the user's settings for it, so repeating this on
        // every launch changes nothing the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nameStepsDeadline = getString(R.string.channel_steps_deadline_name)
            val descriptionStepsDeadline = getString(R.string.channel_steps_deadline_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channelStepsDeadline = NotificationChannel("stepsDeadlineChanelId", nameStepsDeadline, importance)
            channelStepsDeadline.description = descriptionStepsDeadline
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channelStepsDeadline)

            val nameUpdateGoals = getString(R.string.channel_update_goals_name)
            val descriptionUpdateGoals = getString(R.string.channel_update_goals_description)
            val channelUpdateGoals = NotificationChannel("updateGoalsChanelId", nameUpdateGoals, importance)
            channelUpdateGoals.description = descriptionUpdateGoals
            val notificationManagerUpdateGoals =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManagerUpdateGoals.createNotificationChannel(channelUpdateGoals)
        }

        // Two hours is above WorkManager's fifteen-minute minimum for periodic work. The system
        // chooses the actual run time within each period.
        val notifyStepsDeadline = PeriodicWorkRequestBuilder<NotifyAboutStepsDeadlineWorkManager>(2, TimeUnit.HOURS)
                .build()

        val notifyAboutNotUpdatedGoal = PeriodicWorkRequestBuilder<NotifyAboutNotUpdatedGoal>(2, TimeUnit.HOURS)
            .build()

        // KEEP leaves an already enqueued job with the same unique name untouched, so relaunching
        // the app does not restart either schedule. The unique names, not these request objects,
        // identify the jobs.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("notifyStepsDeadline", ExistingPeriodicWorkPolicy.KEEP, notifyStepsDeadline)
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("notifyAboutNotUpdatedGoal", ExistingPeriodicWorkPolicy.KEEP, notifyAboutNotUpdatedGoal)
    }

    // WorkManager initialises on demand from this, also where no manifest provider runs.
    override fun getWorkManagerConfiguration() = Configuration.Builder().build()
}
