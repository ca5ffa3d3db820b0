// Stand-in for Firebase Authentication's FirebaseAuthUserCollisionException (com.google.firebase:firebase-auth); no
// registry this project reaches serves that library.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    /**
     * Message only, with no error code, unlike the real class.
     */
    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
