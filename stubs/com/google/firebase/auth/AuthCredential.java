// Stand-in for Firebase Authentication's AuthCredential (com.google.firebase:firebase-auth); no
// registry this project reaches serves that library. Made by EmailAuthProvider or GoogleAuthProvider.
package com.google.firebase.auth;

/**
 * Has no public getProvider() or getSignInMethod(), which Firebase's AuthCredential offers.
 */
public class AuthCredential {
    static final String PASSWORD = "password";
    static final String GOOGLE = "google.com";

    final String provider;
    final String email;
    final String password;
    final String idToken;

    AuthCredential(String provider, String email, String password, String idToken) {
        this.provider = provider;
        this.email = email;
        this.password = password;
        this.idToken = idToken;
    }
}
