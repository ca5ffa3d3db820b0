/*
 * Maps a steps document to StepData, filling in defaults so that only the name and created date
 * are required.
 */
package eu.lordarix.goalsmvi.model.entity

import com.google.firebase.Timestamp
import eu.lordarix.goalsmvi.model.data.StepData

/**
 * A steps/{id} document. priority is the step's weight and resetTimestamp its finish date.
 */
data class StepEntity(
        var name: String? = null,
        var priority: Float? = null,
        var completed: Boolean? = null,
        var completedDate: Timestamp? = null,
        var resetTimestamp: Timestamp? = null,
        var createdDate: Timestamp? = null
) : FirestoreEntity() {

    /**
     * Null when the name or created date is missing. An unset weight is 1.
     */
    fun toStepData(): StepData? {
        val name = name ?: return null
        val createdDate = createdDate ?: return null
        // For example, a document with only a name and createdDate gives weight 1, not completed,
        // and no completion or finish date. Each such step adds 1 to the weight sums.
        return StepData(
                id = id,
                name = name,
                weight = priority ?: 1f,
                completed = completed ?: false,
                completedDate = completedDate?.toDateTime(),
                finishDate = resetTimestamp?.toDateTime(),
                createdDate = createdDate.toDateTime()
        )
    }
}
