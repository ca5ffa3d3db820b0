package app.upload.rx

import android.net.Uri
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.joda.time.DateTime
import java.io.File
import kotlin.random.Random

/**
 * Class to provide a custom [Observable] subscription implementation.
 *
 * This Observable will emit [UploadStatus]
 */
class FileUploadSource(private val storageRef: StorageReference, private val file: File) : ObservableOnSubscribe<UploadStatus> {

    /**
     * When subscribed to, our logic is ran:
     *
     * 1) Emit [UploadStatus.Progress] at 0%
     * 2) Upload our file asyncronously
     * 3) Add an [OnProgressListener], [OnFailureListener], and [OnSuccessListener] to the [UploadTask].
     */
    override fun subscribe(emitter: ObservableEmitter<UploadStatus>) {
        // Emit our Progress event at 0%
        UploadStatus.Progress(0).let { emitter.onNext(it) }

        // Get a local reference to the image
        val uri = Uri.fromFile(file)

        // Create a path for our new file in remote storage
        val storagePath = "${System.currentTimeMillis()}_${Random.nextInt(99999999)}"

        // This path is a reference to the location where we will store our file
        val fileReference = storageRef.child(storagePath)

        // This is our asyncronous upload process
        val uploadTask = fileReference.putFile(uri)

        // Add an OnProgressListener, OnFailureListener, and OnSuccessListener to our upload task
        uploadTask.addOnProgressListener(ProgressListener(uri, emitter))
        // Failure arrives as an Error item through onNext, not onError. Neither this nor success
        // calls onError or onComplete, so the Observable never terminates by itself.
        uploadTask.addOnFailureListener(FailureListener(uri, emitter))
        // The success listener receives the child reference, so the reported path is the generated
        // remote path.
        uploadTask.addOnSuccessListener(SuccessListener(fileReference, uri, emitter))
    }

    /* Upload task listeners */

    /**
     * An upload progress listener to return the progress of an upload
     */
    class ProgressListener(uri: Uri, private val e: ObservableEmitter<UploadStatus>) : OnProgressListener<UploadTask.TaskSnapshot> {

        override fun onProgress(taskSnapshot: UploadTask.TaskSnapshot) {
            val uploadBytes = taskSnapshot.bytesTransferred
            val totalBytes = taskSnapshot.totalByteCount

            // Example: 512 of 2048 bytes gives 25.0. Double division cannot throw on a zero total.
            // Zero of zero bytes gives NaN, and toInt() turns NaN into 0.
            val uploadProgress = 100.0 * uploadBytes.toDouble() / totalBytes.toDouble() // Generate Double to be %
            // toInt() truncates, so 99.9 reports 99. 100 appears only once every byte is counted.
            val uploadProgressInt = uploadProgress.toInt()

            // Delegate Progress status
            e.onNext(UploadStatus.Progress(uploadProgressInt))
        }
    }

    /**
     * An Exceptionhandler to report failure by returning [UploadStatus]
     */
    class FailureListener(uri: Uri, private val e: ObservableEmitter<UploadStatus>) : OnFailureListener {

        /**
         * DateTime() stamps the failure with the time this listener runs.
         */
        override fun onFailure(error: Exception) {
            // Delegate Error status
            e.onNext(UploadStatus.Error(error, DateTime()))
        }
    }

    /**
     * A success handler to report a successful upload and return the path via [UploadStatus]
     */
    class SuccessListener(private val storageRef: StorageReference, uri: Uri, private val e: ObservableEmitter<UploadStatus>) : OnSuccessListener<UploadTask.TaskSnapshot> {

        override fun onSuccess(snapshot: UploadTask.TaskSnapshot?) {
            // The path comes from the reference given at construction, not from the snapshot.
            val storagePath = storageRef.path

            // Delegate Success status
            e.onNext(UploadStatus.Success(storagePath, DateTime()))
        }
    }
}
