/*
 * Parcelable select-screen rows with string ids: either a measure type description or a custom
 * question with its answer count.
 */
package eu.lordarix.goalsmvi.model.select

import android.os.Parcelable
import eu.lordarix.goalsmvi.model.ObjectWithId
import eu.lordarix.goalsmvi.model.data.QuestionData
import kotlinx.android.parcel.Parcelize

/**
 * A choice on the select screen.
 */
sealed class SelectItem : ObjectWithId, Parcelable {

    /**
     * id is the MeasureType constant's name.
     */
    @Parcelize
    data class MeasureType(
            override val id: String,
            val title: String,
            val description: String,
            val example: String,
            val action: String
    ) : SelectItem()

    @Parcelize
    data class Question(
            override val id: String,
            val question: QuestionData,
            val answersNumber: Int,
            val isInDeleteMode: Boolean = false
    ) : SelectItem() {
        /**
         * Read from the question on each access, so it always matches question.name.
         */
        val title: String get() = question.name
    }
}
