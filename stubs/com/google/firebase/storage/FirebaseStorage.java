// Stand-in for Cloud Storage for Firebase's FirebaseStorage (com.google.firebase:firebase-storage);
// no registry this project reaches serves that library. Stored objects are files under the app's
// own files dir, in <filesDir>/firebase-storage/<path>. The Context comes from setApplicationContext
// (to be called by the app at start-up) or else from the default FirebaseApp.
package com.google.firebase.storage;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private static volatile Context context;

    private FirebaseStorage() {}

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    /** Gives the stand-in the app whose files dir holds the stored objects. */
    public static void setApplicationContext(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** A reference to the object at the given path below the root, e.g. "avatars" is "/avatars". */
    public StorageReference getReference(String location) {
        return new StorageReference(this, "/").child(location);
    }

    static Context context() {
        Context c = context;
        return c != null ? c : FirebaseApp.getInstance().getApplicationContext();
    }

    File localFile(String path) {
        return new File(new File(context().getFilesDir(), "firebase-storage"), path.substring(1));
    }
}
