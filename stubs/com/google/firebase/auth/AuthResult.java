// Stand-in for Firebase Authentication's AuthResult (com.google.firebase:firebase-auth); no registry
// this project reaches serves that library.
package com.google.firebase.auth;

public interface AuthResult {
    /**
     * Lacks getAdditionalUserInfo() and getCredential().
     */
    FirebaseUser getUser();
}
