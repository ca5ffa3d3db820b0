// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves.
package com.google.firebase.firestore;

/** Receives snapshots, on the main thread: once when added and again after each change. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
