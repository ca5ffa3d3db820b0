// Stand-in for Firebase Authentication's FirebaseUser (com.google.firebase:firebase-auth); no
// registry this project reaches serves that library. A user of the in-memory FirebaseAuth.
package com.google.firebase.auth;

import android.net.Uri;
import com.google.android.gms.tasks.Task;

/**
 * This class is concrete and keeps its profile in memory, whereas the real FirebaseUser is
 * abstract.
 */
public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    volatile String email;
    volatile String password;
    volatile boolean google;
    private volatile String displayName;
    private volatile Uri photoUrl;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** True while no e-mail/password or Google sign-in is linked. */
    public boolean isAnonymous() {
        return password == null && !google;
    }

    /** Adds a sign-in method; an e-mail that belongs to another account fails with a collision. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return auth.link(this, credential);
    }

    /** Removes this account; if it was signed in, nobody is signed in afterwards. */
    public Task<Void> delete() {
        return auth.delete(this);
    }

    void addGoogle(GoogleAccount account) {
        google = true;
        if (displayName == null) displayName = account.name;
        if (photoUrl == null && account.picture != null) photoUrl = Uri.parse(account.picture);
    }
}
