// Stand-in for Cloud Storage for Firebase's OnProgressListener (com.google.firebase:firebase-storage);
// no registry this project reaches serves that library.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
