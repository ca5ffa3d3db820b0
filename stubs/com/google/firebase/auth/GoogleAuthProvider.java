// Stand-in for Firebase Authentication's GoogleAuthProvider (com.google.firebase:firebase-auth); no
// registry this project reaches serves that library. The id token names the account (see
// FirebaseAuth); the access token is not used.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {}

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(AuthCredential.GOOGLE, null, null, idToken);
    }
}
