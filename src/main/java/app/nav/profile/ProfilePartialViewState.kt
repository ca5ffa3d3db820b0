/*
 * Each case is one partial change to the profile view state, which ProfileReducer applies to a
 * copy of that state.
 */
package app.nav.profile

import app.base.PartialViewState
import app.upload.rx.UploadStatus
import app.profile.list.ProfileListItemModel

sealed class ProfilePartialViewState : PartialViewState {

    /**
     * Carries no data; it only prompts the reducer to expire an upload status that has finished.
     */
    object Timer : ProfilePartialViewState()

    data class Loading(val isLoading: Boolean) : ProfilePartialViewState()

    data class ProfilePhoto(val profilePhoto: String?) : ProfilePartialViewState()

    data class ListItems(val items: List<ProfileListItemModel>) : ProfilePartialViewState()

    data class PhotoUploadStatus(val uploadStatus: UploadStatus) : ProfilePartialViewState()

    /**
     * Resets the upload status to null.
     */
    object PhotoUploadInitial : ProfilePartialViewState()

}
