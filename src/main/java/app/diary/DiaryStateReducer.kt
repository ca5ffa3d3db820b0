/*
 * Fold step that builds the next diary view state from the current state plus one partial change.
 * DiaryViewModel uses it as its scan function.
 */
package app.diary

import app.base.ViewStateTransformer
import app.diary.state.item.DiaryItemModel

object DiaryStateReducer : ViewStateTransformer<DiaryViewState, DiaryPartialState> {
    override fun reduce(
        currentViewState: DiaryViewState,
        partial: DiaryPartialState
    ): DiaryViewState = with(partial) {
        // A fresh list inherits the current edit flag, so entries loaded during delete mode still
        // show delete buttons. It also ends loading.
        when (this) {
            is DiaryPartialState.UpdateList -> currentViewState.copy(
                diaryList = list.map { DiaryItemModel(it, currentViewState.isInEditMode) },
                isLoading = false
            )
            is DiaryPartialState.IsLoading -> currentViewState.copy(
                isLoading = isLoading
            )
            is DiaryPartialState.DeleteMode -> currentViewState.copy(
                diaryList = currentViewState.diaryList.map {
                    it.copy(
                        isInEditMode = isInDeleteMode
                    )
                },
                isInEditMode = isInDeleteMode
            )
        }
    }
}
