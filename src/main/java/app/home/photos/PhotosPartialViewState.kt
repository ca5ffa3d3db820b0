/*
 * Changes to the photos state: a full photo list, an upload status, a reset of that status, or a
 * clock tick.
 */
package app.home.photos

import app.base.PartialViewState
import photos.model.PhotosItemModel
import app.upload.rx.UploadStatus

sealed class PhotosPartialViewState: PartialViewState {
    data class Photos(val list: List<PhotosItemModel>) : PhotosPartialViewState()
    data class PhotoUploadStatus(val uploadStatus: UploadStatus) : PhotosPartialViewState()
    object PhotoUploadInitial : PhotosPartialViewState()
    object Timer : PhotosPartialViewState()
}
