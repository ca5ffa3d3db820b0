// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves.
package com.google.firebase.firestore;

/** Handle of a snapshot listener; after remove() it gets no more events. */
public interface ListenerRegistration {
    void remove();
}
