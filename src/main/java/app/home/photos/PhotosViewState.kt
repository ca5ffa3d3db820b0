package app.home.photos

import app.base.ViewState
import photos.model.PhotosItemModel
import app.upload.rx.UploadStatus
import d.e.b.a.g.a.v32

/**
 * describe current full state of Photos screen
 */
data class PhotosViewState(val photos: List<PhotosItemModel>,
                           val uploadStatus: UploadStatus?) : ViewState {
    /**
     * Logs the photo count rather than the items themselves.
     */
    override fun toLogString() = "${v32.i(this)}{photosSize = ${photos.size}, uploadStatus = $uploadStatus}"
}
