/*
 * A diary document that converts to DiaryData. Only the date is required, and missing note,
 * positive or negative parts stay null.
 */
package eu.lordarix.goalsmvi.model.entity

import com.google.firebase.Timestamp
import eu.lordarix.goalsmvi.model.data.DiaryData

/**
 * A users/{uid}/diary/{id} document.
 */
data class DiaryEntity(
        var date: Timestamp? = null,
        var note: String? = null,
        var positive: String? = null,
        var negative: String? = null
) : FirestoreEntity() {

    fun toData(): DiaryData? = date?.let { DiaryData(id, it.toDateTime(), note, positive, negative) }
}
