// Part of the stand-in for Firebase Authentication (com.google.firebase:firebase-auth); no registry
// this project reaches serves that library. Reads the account a Google id token names: the token is
// either the e-mail itself or a JWT whose payload has "email" (and optionally "name", "picture").
package com.google.firebase.auth;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

final class GoogleAccount {
    final String email;
    final String name;
    final String picture;

    private GoogleAccount(String email, String name, String picture) {
        this.email = email;
        this.name = name;
        this.picture = picture;
    }

    /**
     * Reads the payload without checking its signature or expiry, and also takes a bare e-mail.
     * Firebase Authentication verifies a Google id token before it accepts it.
     */
    static GoogleAccount fromToken(String idToken) throws FirebaseAuthInvalidCredentialsException {
        if (idToken == null) throw invalid();
        String[] parts = idToken.split("\\.");
        if (parts.length != 3) {
            FirebaseAuth.checkEmail(idToken);
            return new GoogleAccount(idToken.trim(), null, null);
        }
        try {
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject claims = new JSONObject(new String(json, StandardCharsets.UTF_8));
            String email = claims.getString("email");
            FirebaseAuth.checkEmail(email);
            return new GoogleAccount(email, claims.optString("name", null), claims.optString("picture", null));
        } catch (IllegalArgumentException | JSONException e) {
            throw invalid();
        }
    }

    private static FirebaseAuthInvalidCredentialsException invalid() {
        return new FirebaseAuthInvalidCredentialsException(
                "The supplied auth credential is malformed or has expired.");
    }
}
