package app.photo.remote

import app.upload.rx.UploadStatus

import d.e.b.a.g.a.v32

import io.reactivex.functions.Consumer

class AvatarUploadConsumer(
    private val uploader: PhotoUploader
) : Consumer<UploadStatus> {

    /**
     * Only Success statuses are logged, under the action "uploadAvatar". Every other status is
     * ignored.
     */
    override fun accept(status: UploadStatus) {
        when {
            status is UploadStatus.Success -> {
                uploader.logger.logUseCase(
                    userId = v32.i(uploader),
                    action = "uploadAvatar",
                    data = mapOf("status" to status)
                )
            }
        }
    }
}
