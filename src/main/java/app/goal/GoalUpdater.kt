/*
 * Writes a goal's new measure values to Firestore and records a matching progress-update entry.
 * updateMeasureValues logs the use case and an analytics event, then builds a partial goal entity
 * from the values. It merges that entity into the goal document and calls writeProgressUpdate,
 * which stores the entry in the goal's progressUpdates subcollection.
 */
package app.goal

import app.analytics.AnalyticsLogger
import app.data.ServerTimeProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import eu.lordarix.goalsmvi.model.data.GoalValuesData
import eu.lordarix.goalsmvi.model.entity.GoalEntity
import eu.lordarix.goalsmvi.model.entity.ProgressUpdateEntity
import eu.lordarix.goalsmvi.model.enums.GoalStatus
import eu.lordarix.goalsmvi.model.enums.ProgressUpdateType
import org.joda.time.DateTime

class GoalUpdater(

    val firestore: FirebaseFirestore,

    val logger: AnalyticsLogger,

    val serverTimeProvider: ServerTimeProvider
) {

    fun updateMeasureValues(goalId: String, values: GoalValuesData) {
        with(logger) {
            logUseCase(
                this@GoalUpdater::class.java.simpleName, "updateMeasureValues", mapOf(
                    "goalId" to goalId, "startingValue" to values
                )
            )
            logEvent("update_goal", mapOf("update_goal" to "updateMeasureValues"))
        }

        val progressUpdate =
            ProgressUpdateEntity(
                date = serverTimeProvider.getServerTimestamp(), value = values.current,
                unit = values.unit, type = ProgressUpdateType.VALUE
            )

        // The status and completed date depend on progress: at 1f or above (e.g. 1.2) the goal is
        // COMPLETED with a completed date, and below it (e.g. 0.5) it is IN_PROGRESS with a null
        // date.
        val goalEntity = GoalEntity(
            goalValues = values.toEntity(),
            progress = values.progress(),
            lastUpdate = serverTimeProvider.getServerTimestamp(),
            goalStatus = if (values.progress() >= 1f)
                GoalStatus.COMPLETED else GoalStatus.IN_PROGRESS,
            completedDate = if (values.progress() >= 1f)
                serverTimeProvider.getServerTimestamp() else null
        )
        // set with merge keeps the fields absent from fieldsMap().
        firestore.collection("goals").document(goalId).set(goalEntity.fieldsMap(), SetOptions.merge())
        writeProgressUpdate(goalId = goalId, progressUpdate = progressUpdate)
    }

    fun writeProgressUpdate(goalId: String, progressUpdate: ProgressUpdateEntity) {
        // The document ID is the short day-of-year text followed by the year, so a second update
        // on the same day overwrites that day's entry.
        firestore.collection("goals").document(goalId).collection("progressUpdates")
            .document("${DateTime().dayOfYear().asShortText}${DateTime().year().get()}")
            .set(progressUpdate)
    }

}
