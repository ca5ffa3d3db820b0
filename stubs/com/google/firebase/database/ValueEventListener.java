// Stand-in for Firebase Realtime Database's ValueEventListener (com.google.firebase:firebase-database);
// no registry this project reaches serves that library.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
