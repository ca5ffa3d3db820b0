/*
 * Logs each successful avatar upload status through the uploader's analytics logger under
 * uploadAvatar; other statuses pass without effect.
 */
package app.photo.remote

import app.extensions.describe
import app.upload.rx.UploadStatus

import io.reactivex.functions.Consumer

class AvatarUploadConsumer(
    private val uploader: PhotoUploader
) : Consumer<UploadStatus> {

    override fun accept(status: UploadStatus) {
        when {
            status is UploadStatus.Success -> {
                // Tagged with the uploader's describe() text, passing the status as the only
                // parameter.
                uploader.logger.logUseCase(
                    tag = uploader.describe(),
                    methodName = "uploadAvatar",
                    params = mapOf("status" to status)
                )
            }
        }
    }
}
