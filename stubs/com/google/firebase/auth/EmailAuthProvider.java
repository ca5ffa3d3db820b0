// Stand-in for Firebase Authentication's EmailAuthProvider (com.google.firebase:firebase-auth); no
// registry this project reaches serves that library.
package com.google.firebase.auth;

public class EmailAuthProvider {
    private EmailAuthProvider() {}

    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential(AuthCredential.PASSWORD, email, password, null);
    }
}
