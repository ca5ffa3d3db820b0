// Stand-in for Cloud Storage for Firebase's FirebaseStorage (com.google.firebase:firebase-storage);
// no registry this project reaches serves that library. Stored objects are files under the app's
// own files dir, in <filesDir>/firebase-storage/<path>, of the application that runs in this process.
package com.google.firebase.storage;

import android.content.Context;
import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private FirebaseStorage() {}

    public static synchronized FirebaseStorage getInstance() {
        // No FirebaseApp needed; the library throws without one.
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    /** A reference to the object at the given path below the root, e.g. "avatars" is "/avatars". */
    public StorageReference getReference(String location) {
        return new StorageReference(this, "/").child(location);
    }

    static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    File localFile(String path) {
        return new File(new File(context().getFilesDir(), "firebase-storage"), path.substring(1));
    }
}
