/*
 * Uploads a file to the avatar storage reference as an RxJava stream of upload statuses built by
 * FileUploadSource, with AvatarUploadConsumer logging each success as it passes. Its logger and
 * storage references are public so the upload consumers can reach them.
 */
package app.photo.remote

import app.analytics.AnalyticsLogger
import app.upload.rx.FileUploadSource
import app.upload.rx.UploadStatus

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.StorageReference

import io.reactivex.Observable

import java.io.File

class PhotoUploader(
    val storageReference: StorageReference,
    val avatarStorageReference: StorageReference,
    val logger: AnalyticsLogger,
    firestore: FirebaseFirestore
) {

    /**
     * Uploads the file as the user's avatar.
     */
    fun upload(file: File): Observable<UploadStatus> =
        Observable.create(FileUploadSource(avatarStorageReference, file)).doOnNext(AvatarUploadConsumer(this))
}
