// Stand-in for Firebase Authentication's FirebaseAuthException (com.google.firebase:firebase-auth); no
// registry this project reaches serves that library.
package com.google.firebase.auth;

public class FirebaseAuthException extends com.google.firebase.FirebaseException {
    /**
     * Takes only a message; the real constructor also takes an error code, which getErrorCode()
     * returns.
     */
    public FirebaseAuthException(String message) {
        super(message);
    }
}
