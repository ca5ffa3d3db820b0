/*
 * Reads one progress update document into ProgressUpdateData. The type field serves queries and is
 * not carried over.
 */
package eu.lordarix.goalsmvi.model.entity

import com.google.firebase.Timestamp
import eu.lordarix.goalsmvi.model.data.ProgressUpdateData
import eu.lordarix.goalsmvi.model.enums.ProgressUpdateType

/**
 * A goals/{goalId}/progressUpdates/{day} document, queried by type and ordered by date.
 */
data class ProgressUpdateEntity(
        var date: Timestamp? = null,
        var value: Float? = null,
        var unit: String? = null,
        var type: ProgressUpdateType? = null
) : FirestoreEntity() {

    fun toData(): ProgressUpdateData? {
        val date = date ?: return null
        // Date and value are required, while a missing unit stays null.
        val value = value ?: return null
        return ProgressUpdateData(date.toDateTime(), value, unit)
    }
}
