package app.photo.remote

import app.analytics.AnalyticsLogger

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.StorageReference

/**
 * logger is public so that the upload consumers can log through it.
 */
class PhotoUploader(
    val storageReference: StorageReference,
    val avatarStorageReference: StorageReference,
    val logger: AnalyticsLogger,
    firestore: FirebaseFirestore
)
