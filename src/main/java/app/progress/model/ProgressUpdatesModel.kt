/*
 * Models entries in a goal's progress history (manual changes, completed steps and value updates),
 * each with a date and a progress figure.
 */
package app.progress.model

import eu.lordarix.goalsmvi.model.ObjectWithId
import org.joda.time.DateTime

sealed class ProgressUpdatesModel : ObjectWithId {
    abstract val date: DateTime
    abstract val progress: Float

    data class ManualUpdate(
        override val date: DateTime,
        override val progress: Float
    ) : ProgressUpdatesModel() {
        /**
         * The id is the date in epoch milliseconds, so a date at 1500 ms gives "1500" and two
         * updates at the same instant share one id.
         */
        override val id = date.millis.toString()
    }

    data class StepCompleted(
        override val date: DateTime,
        val stepName: String,
        val stepWeight: Float,
        override val progress: Float
    ) : ProgressUpdatesModel() {
        /**
         * The id is built the same way as in ManualUpdate, so a step and a manual update at the
         * same instant get equal ids.
         */
        override val id = date.millis.toString()
    }

    data class ValueUpdate(
        override val date: DateTime,
        val value: Float,
        val unit: String?,
        override val progress: Float
    ) : ProgressUpdatesModel() {
        override val id = date.millis.toString()
    }

}
