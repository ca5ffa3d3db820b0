// Stand-in for Cloud Storage for Firebase's StorageReference (com.google.firebase:firebase-storage);
// no registry this project reaches serves that library. A path under FirebaseStorage's local folder.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** The reference at a relative path below this one; extra slashes are dropped. */
    public StorageReference child(String pathString) {
        // The library rejects an empty path; here it gives this reference.
        StringBuilder b = new StringBuilder(path.equals("/") ? "" : path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) b.append('/').append(part);
        }
        return new StorageReference(storage, b.length() == 0 ? "/" : b.toString());
    }

    /** The full path of this object, starting with "/". */
    public String getPath() {
        return path;
    }

    /** The stored file's Uri; fails when nothing is stored here. */
    public Task<Uri> getDownloadUrl() {
        // Gives a file Uri or FileNotFoundException; the library gives an https URL or
        // StorageException.
        File file = storage.localFile(path);
        if (file.isFile()) return Tasks.forResult(Uri.fromFile(file));
        return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
    }

    /** Starts copying the content at the Uri into this object. */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(storage, path, uri);
    }
}
