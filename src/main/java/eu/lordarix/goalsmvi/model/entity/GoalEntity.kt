/*
 * A two-way form of a goal document. Every field is a nullable var with a default, so Firestore
 * can build it through the no-argument constructor and writers can fill in only what they change.
 * toGoalData turns it into GoalData, renaming imageUrl to photoUrl and converting nested entities
 * through their own toData.
 */
package eu.lordarix.goalsmvi.model.entity

import com.google.firebase.Timestamp
import eu.lordarix.goalsmvi.model.data.GoalData
import eu.lordarix.goalsmvi.model.data.StepsMetadataData
import eu.lordarix.goalsmvi.model.enums.GoalStatus
import eu.lordarix.goalsmvi.model.enums.MeasureType

/**
 * A goals/{id} document. Writers set only the fields they change; fieldsMap() leaves out nulls.
 */
data class GoalEntity(
        var name: String? = null,
        var startingDate: Timestamp? = null,
        var finishDate: Timestamp? = null,
        var goalStatus: GoalStatus? = null,
        var measureType: MeasureType? = null,
        var goalValues: GoalValuesEntity? = null,
        var progress: Float? = null,
        var stepsMetadata: StepsMetadataEntity? = null,
        var lastUpdate: Timestamp? = null,
        var completedDate: Timestamp? = null,
        var cancelledDate: Timestamp? = null,
        var imageUrl: String? = null,
        var diaryNotesNumber: Int? = null,
        var motivationAnswersNumber: Int? = null
) : FirestoreEntity() {

    /**
     * Null when the name or starting date is missing. A goal without a status is in progress.
     */
    fun toGoalData(): GoalData? {
        // Without a name or a starting date the conversion returns null, which callers can filter
        // out.
        val name = name ?: return null
        val startingDate = startingDate ?: return null
        // Missing optional values become defaults: progress 0, step metadata all zero, and
        // counters 0. goalValues without a starting or target value becomes null.
        return GoalData(
                id = id,
                name = name,
                photoUrl = imageUrl,
                goalStatus = goalStatus ?: GoalStatus.IN_PROGRESS,
                measureType = measureType,
                valuesData = goalValues?.toData(),
                progress = progress ?: 0f,
                stepsMetadata = stepsMetadata?.toData() ?: StepsMetadataData(0, 0, 0f, 0f),
                startingDate = startingDate.toDateTime(),
                finishDate = finishDate?.toDateTime(),
                lastUpdate = lastUpdate?.toDateTime(),
                completedDate = completedDate?.toDateTime(),
                cancelledDate = cancelledDate?.toDateTime(),
                diaryNotesNumber = diaryNotesNumber ?: 0,
                motivationAnswersNumber = motivationAnswersNumber ?: 0
        )
    }
}
