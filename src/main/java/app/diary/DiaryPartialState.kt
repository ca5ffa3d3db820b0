/*
 * Single-change events that DiaryStateReducer folds into the diary view state: a new entry list, a
 * loading flag, or delete mode.
 */
package app.diary

import app.base.PartialViewState
import eu.lordarix.goalsmvi.model.data.DiaryData

sealed class DiaryPartialState: PartialViewState {
    data class UpdateList(
        val list: List<DiaryData>
    ) : DiaryPartialState()

    data class IsLoading(
        val isLoading: Boolean
    ) : DiaryPartialState()

    data class DeleteMode(
        val isInDeleteMode: Boolean
    ) : DiaryPartialState()
}
