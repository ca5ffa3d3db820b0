// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase:firebase-database);
// no registry this project reaches serves that library. Listeners get the location's value on the
// main thread, as the real client delivers events.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(database.valueAt(path));
        // Fires only once, whereas the real reference calls the listener again after each later
        // change.
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
        return listener;
    }
}
