/*
 * Immutable state for the diary screen; its log string reports only the list size and flags, not
 * the entries.
 */
package app.diary

import app.base.ViewState
import app.extensions.describe
import app.diary.state.item.DiaryItemModel

data class DiaryViewState(val diaryList: List<DiaryItemModel>, val isLoading: Boolean, val isInEditMode: Boolean) : ViewState {
    override fun toLogString() = describe() + "{diaryListSize = ${diaryList.size}, isLoading = $isLoading, isInEditMode = $isInEditMode}"
}
