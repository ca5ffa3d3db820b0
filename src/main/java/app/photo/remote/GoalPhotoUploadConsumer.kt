package app.photo.remote

import app.upload.rx.UploadStatus

import d.e.b.a.g.a.v32

import io.reactivex.functions.Consumer

class GoalPhotoUploadConsumer(
    private val uploader: PhotoUploader
) : Consumer<UploadStatus> {
    /**
     * Only Success statuses are logged, under the action "uploadGoalPhoto". Every other status is
     * silently ignored.
     */
    override fun accept(status: UploadStatus) {
        when {
            status is UploadStatus.Success -> {
                uploader.logger.logUseCase(
                    userId = v32.i(uploader),
                    action = "uploadGoalPhoto",
                    data = mapOf("status" to status)
                )
            }
        }
    }
}
