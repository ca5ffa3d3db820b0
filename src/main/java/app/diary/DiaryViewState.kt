package app.diary

import app.base.ViewState
import app.diary.state.item.DiaryItemModel
import d.e.b.a.g.a.v32

data class DiaryViewState(val diaryList: List<DiaryItemModel>, val isLoading: Boolean, val isInDeleteMode: Boolean) : ViewState {
    /**
     * Only the list size is logged, not the diary entries themselves.
     */
    override fun toLogString() = v32.i(this) + "{diaryListSize = ${diaryList.size}, isLoading = $isLoading, isInEditMode = $isInDeleteMode}"
}
