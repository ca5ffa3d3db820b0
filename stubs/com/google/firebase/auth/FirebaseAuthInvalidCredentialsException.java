// Stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException (com.google.firebase:firebase-auth); no
// registry this project reaches serves that library.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    /**
     * Message only, with no error code, unlike the real class.
     */
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
