package app.upload.rx

import org.joda.time.DateTime

/**
 * Sealed class to report Upload Progress/Success/Failure
 */
sealed class UploadStatus {
    /**
     * Represents [percent]% progress for an upload
     */
    data class Progress(val percent: Int) : UploadStatus()
    /**
     * Represents successful upload at [path], finished at [successTime]
     */
    data class Success(val path: String, val successTime: DateTime) : UploadStatus()
    /**
     * Represents an Error thrown [error] during an upload at [errorTime]
     */
    data class Error(val error: Throwable, val errorTime: DateTime) : UploadStatus()
}
