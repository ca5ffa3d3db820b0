// Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase:firebase-database);
// no registry this project reaches serves that library. It holds no data of its own: the only value
// it knows is ".info/serverTimeOffset", which is 0 because this stand-in's server clock is this
// machine's clock. Every other location reads as empty (null).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {}

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    Object valueAt(String path) {
        return path.equals(".info/serverTimeOffset") ? (Object) 0L : null;
    }
}
