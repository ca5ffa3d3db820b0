// Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase:firebase-database);
// no registry this project reaches serves that library. It holds no data of its own: the only value
// it knows is ".info/serverTimeOffset", which is 0 because this stand-in's server clock is this
// machine's clock. Every other location reads as empty (null).
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    private FirebaseDatabase() {}

    public static FirebaseDatabase getInstance() {
        return getInstance(null, null);
    }

    /** One instance per database URL (null being the default database); the app is not consulted. */
    public static synchronized FirebaseDatabase getInstance(FirebaseApp app, String url) {
        FirebaseDatabase db = INSTANCES.get(url);
        if (db == null) INSTANCES.put(url, db = new FirebaseDatabase());
        return db;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path.replaceAll("^/+|/+$", ""));
    }

    Object valueAt(String path) {
        return path.equals(".info/serverTimeOffset") ? (Object) 0L : null;
    }
}
