/*
 * Logs each successful goal photo upload status through the uploader's analytics logger, tagged
 * with its describe() text under uploadGoalPhoto; other statuses pass without effect.
 */
package app.photo.remote

import app.extensions.describe
import app.upload.rx.UploadStatus

import io.reactivex.functions.Consumer

class GoalPhotoUploadConsumer(
    private val uploader: PhotoUploader
) : Consumer<UploadStatus> {
    override fun accept(status: UploadStatus) {
        when {
            status is UploadStatus.Success -> {
                uploader.logger.logUseCase(
                    tag = uploader.describe(),
                    methodName = "uploadGoalPhoto",
                    params = mapOf("status" to status)
                )
            }
        }
    }
}
