/*
 * Folds each partial profile update into a new view state by copying the current one with one
 * field changed. The Timer case instead checks whether a success or error status is over two
 * seconds old and clears it if so.
 */
package app.nav.profile

import app.base.ViewStateTransformer
import app.upload.rx.UploadStatus

object ProfileReducer :
    ViewStateTransformer<ProfileViewState, ProfilePartialViewState> {

    override fun reduce(currentViewState: ProfileViewState,
                        partial: ProfilePartialViewState): ProfileViewState {
        // Because the when covers a sealed class as an expression, a new partial type fails to
        // compile until a branch is added here.
        return when (partial) {
            is ProfilePartialViewState.Loading -> currentViewState.copy(isLoading = partial.isLoading)
            is ProfilePartialViewState.ListItems -> currentViewState.copy(listItems = partial.items)
            is ProfilePartialViewState.ProfilePhoto -> currentViewState.copy(photoUrl = partial.profilePhoto)
            is ProfilePartialViewState.PhotoUploadInitial -> currentViewState.copy(
                uploadStatus = null
            )
            is ProfilePartialViewState.PhotoUploadStatus -> {
                currentViewState.copy(uploadStatus = partial.uploadStatus)
            }
            is ProfilePartialViewState.Timer -> {
                // Clear a finished upload status two seconds after success or error
                val uploadStatus = currentViewState.uploadStatus
                // For example, a success stamped at t stays through ticks until just after t+2s,
                // and the first later tick clears it.
                if (uploadStatus is UploadStatus.Success
                    && uploadStatus.successTime.plusSeconds(2)
                        .isBeforeNow) {
                    currentViewState.copy(uploadStatus = null)
                } else if (uploadStatus is UploadStatus.Error
                    && uploadStatus.errorTime.plusSeconds(2).isBeforeNow) {
                    currentViewState.copy(uploadStatus = null)
                } else {
                    // Any other upload status, or null, gives back the same state object
                    // unchanged.
                    currentViewState
                }
            }
        }
    }

}
