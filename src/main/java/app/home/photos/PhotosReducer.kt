/*
 * Folds each photos partial into a copy of the current state. A Photos list replaces the previous
 * list whole, and the reset clears the upload status.
 */
package app.home.photos

import app.base.ViewStateTransformer
import app.home.photos.PhotosPartialViewState.PhotoUploadInitial
import app.home.photos.PhotosPartialViewState.PhotoUploadStatus
import app.home.photos.PhotosPartialViewState.Photos
import app.home.photos.PhotosPartialViewState.Timer
import app.upload.rx.UploadStatus

object PhotosReducer : ViewStateTransformer<PhotosViewState, PhotosPartialViewState> {

    override
    fun reduce(
            currentViewState: PhotosViewState,
            partial: PhotosPartialViewState
    ): PhotosViewState =
            when (partial) {
                is Photos ->
                    currentViewState.copy(photos = partial.list)
                is PhotoUploadStatus ->
                    currentViewState.copy(uploadStatus = partial.uploadStatus)
                PhotoUploadInitial ->
                    currentViewState.copy(uploadStatus = null)
                // Only success and error statuses age out; a tick leaves any other status, or no
                // status, as it is.
                Timer -> {
                    // A finished upload status is cleared once it is older than two seconds
                    val shouldClearStatus = when (val status = currentViewState.uploadStatus) {
                        is UploadStatus.Success -> status.successTime.plusSeconds(2).isBeforeNow
                        is UploadStatus.Error -> status.errorTime.plusSeconds(2).isBeforeNow
                        else -> false
                    }
                    // For example, a success 1.5 s old survives a tick and one 2.5 s old is
                    // cleared; when nothing changes, the same state object is returned.
                    if (shouldClearStatus) currentViewState.copy(uploadStatus = null) else currentViewState
                }
            }
}
