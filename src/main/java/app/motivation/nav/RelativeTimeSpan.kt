package app.motivation.nav

import android.content.Context
import net.danlew.android.joda.DateUtils
import org.joda.time.DateTime

/**
 * The time relative to now in the device's language, e.g. "5 minutes ago".
 */
fun DateTime.toNearestRelativeTimeSpan(context: Context): CharSequence = DateUtils.getRelativeTimeSpanString(context, this)
