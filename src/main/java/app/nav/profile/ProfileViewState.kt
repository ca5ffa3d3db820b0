/*
 * Immutable profile screen state whose key is its toString, so any field change gives a new key.
 */
package app.nav.profile

import app.base.ViewState
import app.profile.list.ProfileListItemModel
import app.upload.rx.UploadStatus

data class ProfileViewState(
    val isLoading: Boolean,
    val photoUrl: String?,
    val listItems: List<ProfileListItemModel>,
    val uploadStatus: UploadStatus?
) : ViewState {
    override fun getKey() = toString()
}
