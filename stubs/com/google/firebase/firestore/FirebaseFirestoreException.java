// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    /**
     * Takes only a message, whereas the real constructor also takes a Code, which getCode()
     * returns.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
