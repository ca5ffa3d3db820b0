// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase:firebase-database); no
// registry this project reaches serves that library. The stand-in never cancels a listener, so it
// makes none; it exists as ValueEventListener.onCancelled's parameter type.
package com.google.firebase.database;

public final class DatabaseError {
    private DatabaseError() {}
}
