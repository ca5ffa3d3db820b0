/*
 * Pairs one diary entry with an edit-mode flag and takes its identity from the entry's id.
 */
package app.diary.state.item

import eu.lordarix.goalsmvi.model.ObjectWithId
import eu.lordarix.goalsmvi.model.data.DiaryData

data class DiaryItemModel(val diaryData: DiaryData, val isInEditMode: Boolean) : ObjectWithId {

    override val id: String
        get() = diaryData.id
}
