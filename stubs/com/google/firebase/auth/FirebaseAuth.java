// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth); no
// registry this project reaches serves that library. Accounts live in this process's memory only.
// A Google credential's id token identifies its account: either the token is the account's e-mail
// itself, or it is a JWT (header.payload.signature) whose payload carries "email" (and optionally
// "name" and "picture", taken as display name and photo). No signature is checked.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** Accounts by lower-cased e-mail (a linked Google e-mail too). Anonymous users are only currentUser. */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {}

    /**
     * Needs no FirebaseApp, unlike Firebase's getInstance(), which throws when the default app is
     * not initialised.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** For tests: forgets every account and the signed-in user; the next getInstance() is a new one. */
    public static synchronized void clearInstanceForTest() {
        instance = null;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** No message (password reset) leaves this machine, so there is no language to choose. */
    public void useAppLanguage() {
    }

    /**
     * Tasks come back already complete, so their result can be read at once; Firebase's tasks
     * complete later, after the server answers.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        try {
            checkEmail(email);
            checkPassword(password);
            if (accounts.containsKey(key(email))) throw collision();
            FirebaseUser user = new FirebaseUser(this, newUid());
            user.email = email;
            user.password = password;
            accounts.put(key(email), user);
            return signedIn(user);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = email == null ? null : accounts.get(key(email));
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException(
                    "There is no user record corresponding to this identifier."));
        }
        if (user.password == null || !user.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The password is invalid or the user does not have a password."));
        }
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser != null && currentUser.isAnonymous()) return signedIn(currentUser);
        return signedIn(new FirebaseUser(this, newUid()));
    }

    /** Signs in with a Google credential (the only kind the app signs in with), making the account if new. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            // Every credential is read as a Google one, so an email-password credential does not
            // sign in as it would with Firebase.
            GoogleAccount google = GoogleAccount.fromToken(credential.idToken);
            FirebaseUser user = accounts.get(key(google.email));
            if (user == null) {
                user = new FirebaseUser(this, newUid());
                user.email = google.email;
                accounts.put(key(google.email), user);
            }
            user.addGoogle(google);
            return signedIn(user);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (email == null || !accounts.containsKey(key(email))) {
            return Tasks.forException(new FirebaseAuthInvalidUserException(
                    "There is no user record corresponding to this identifier."));
        }
        // No mail leaves this machine: the known account is all there is to confirm.
        return Tasks.forResult(null);
    }

    // ---- used by FirebaseUser ----

    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        try {
            boolean password = AuthCredential.PASSWORD.equals(credential.provider);
            GoogleAccount google = password ? null : GoogleAccount.fromToken(credential.idToken);
            String email = password ? credential.email : google.email;
            if (password) {
                checkEmail(email);
                checkPassword(credential.password);
            }
            FirebaseUser owner = accounts.get(key(email));
            if (owner != null && owner != user) throw collision();
            if (password ? user.password != null : user.google) {
                throw new FirebaseAuthException(
                        "User has already been linked to the given provider.");
            }
            if (password) {
                user.password = credential.password;
            } else {
                user.addGoogle(google);
            }
            if (user.email == null) user.email = email;
            accounts.put(key(email), user);
            return Tasks.forResult(() -> user);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    synchronized Task<Void> delete(FirebaseUser user) {
        accounts.values().removeIf(u -> u == user);
        if (currentUser == user) currentUser = null;
        return Tasks.forResult(null);
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }

    private static FirebaseAuthUserCollisionException collision() {
        return new FirebaseAuthUserCollisionException(
                "The email address is already in use by another account.");
    }

    static void checkEmail(String email) throws FirebaseAuthInvalidCredentialsException {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new FirebaseAuthInvalidCredentialsException(
                    "The email address is badly formatted.");
        }
    }

    private static void checkPassword(String password) throws FirebaseAuthInvalidCredentialsException {
        // A short password gives the base FirebaseAuthInvalidCredentialsException; Firebase throws
        // its subclass FirebaseAuthWeakPasswordException.
        if (password == null || password.length() < 6) {
            throw new FirebaseAuthInvalidCredentialsException(
                    "The given password is invalid. [ Password should be at least 6 characters ]");
        }
    }
}
