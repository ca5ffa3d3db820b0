// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves.
package com.google.firebase.firestore;

/**
 * What FirebaseApp.get(FirestoreMultiDbComponent.class) returns once FirestoreRegistrar is listed
 * in the manifest. There is one in-memory database per process, whatever the database id.
 */
public class FirestoreMultiDbComponent {
    public FirebaseFirestore get(String databaseId) {
        return FirebaseFirestore.getInstance();
    }
}
