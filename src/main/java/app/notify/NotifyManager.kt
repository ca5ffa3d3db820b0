/*
 * Builds one notification from a title and a string resource and posts it under the given id.
 */
package app.notify

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import eu.lordarix.goalsmvi.R

/**
 * Posts the app's notifications on the channels the Application creates. A notification with the
 * id of one still shown replaces it.
 */
class NotifyManager(private val context: Context) {

    fun notify(channelId: String, id: Int, title: String, @StringRes text: Int) {
        // Auto-cancel dismisses the notification when it is tapped. On Android 8 and later the
        // channel must already exist, or nothing is shown.
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_logo_icon)
            .setContentTitle(title)
            .setContentText(context.getString(text))
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(id, notification)
    }
}
