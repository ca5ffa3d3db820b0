/*
 * Holds the whole Photos screen state: the item list and the latest upload status, which is null
 * in the view model's initial state.
 */
package app.home.photos

import app.base.ViewState
import app.extensions.describe
import photos.model.PhotosItemModel
import app.upload.rx.UploadStatus

/**
 * describe current full state of Photos screen
 */
data class PhotosViewState(val photos: List<PhotosItemModel>,
                           val uploadStatus: UploadStatus?) : ViewState {
    /**
     * Logs only the list size, not the items.
     */
    override fun toLogString() = "${describe()}{photosSize = ${photos.size}, uploadStatus = $uploadStatus}"
}
