// Stand-in for Firebase Authentication's FirebaseAuthInvalidUserException (com.google.firebase:firebase-auth); no
// registry this project reaches serves that library.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    /**
     * Message only, with no error code, unlike the real class.
     */
    public FirebaseAuthInvalidUserException(String message) {
        super(message);
    }
}
