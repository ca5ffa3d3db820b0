// Stand-in for Cloud Storage for Firebase's UploadTask (com.google.firebase:firebase-storage); no
// registry this project reaches serves that library. The copy runs on a background thread in 8 KB
// chunks; progress listeners are called on the main thread (a listener added after some progress
// first gets the latest snapshot); success and failure listeners run as the gms Task runs them.
package com.google.firebase.storage;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Task methods not overridden here, such as addOnCompleteListener and continueWith, fall back to
 * the base gms Task, which throws UnsupportedOperationException, while the library's UploadTask
 * supports them.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private static final ExecutorService COPIER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "storage-upload");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();
    private final Task<TaskSnapshot> task = source.getTask();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new CopyOnWriteArrayList<>();
    private volatile TaskSnapshot latest;

    UploadTask(FirebaseStorage storage, String path, Uri uri) {
        COPIER.execute(() -> {
            try {
                copy(storage.localFile(path), uri);
            } catch (Exception e) {
                // Fails with the raw exception, such as an IOException or SecurityException, where
                // the library wraps upload failures in a StorageException.
                source.setException(e);
            }
        });
    }

    private void copy(File target, Uri uri) throws IOException {
        File parent = target.getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) throw new IOException("Cannot create " + parent);
        long total;
        InputStream in;
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            total = file.length();
            in = new FileInputStream(file);
        } else {
            total = -1;
            in = FirebaseStorage.context().getContentResolver().openInputStream(uri);
            if (in == null) throw new IOException("Cannot read " + uri);
        }
        long done = 0;
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                done += n;
                progress(new TaskSnapshot(done, total));
            }
        }
        TaskSnapshot last = new TaskSnapshot(done, done);
        if (total != done) progress(last);
        source.setResult(last);
    }

    private void progress(TaskSnapshot snapshot) {
        latest = snapshot;
        MAIN.post(() -> {
            for (OnProgressListener<? super TaskSnapshot> l : progressListeners) l.onProgress(snapshot);
        });
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        TaskSnapshot now = latest;
        if (now != null) MAIN.post(() -> listener.onProgress(now));
        return this;
    }

    /** The state of an upload: bytes copied so far and the size of the content (-1 while unknown). */
    public class TaskSnapshot {
        /**
         * This snapshot holds only the two byte counts, while the library's also gives the
         * metadata, the reference and the upload session Uri.
         */
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }

    // ---- Task, delegated to the completion source's task ----

    @Override public boolean isComplete() { return task.isComplete(); }
    @Override public boolean isSuccessful() { return task.isSuccessful(); }
    /**
     * Always false here, since this task has no cancel, pause or resume, unlike the library's.
     */
    @Override public boolean isCanceled() { return task.isCanceled(); }
    @Override public TaskSnapshot getResult() { return task.getResult(); }
    @Override public <X extends Throwable> TaskSnapshot getResult(Class<X> type) throws X { return task.getResult(type); }
    @Override public Exception getException() { return task.getException(); }

    @Override public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> l) {
        task.addOnSuccessListener(l);
        return this;
    }

    @Override public UploadTask addOnSuccessListener(Executor e, OnSuccessListener<? super TaskSnapshot> l) {
        task.addOnSuccessListener(e, l);
        return this;
    }

    @Override public UploadTask addOnSuccessListener(Activity a, OnSuccessListener<? super TaskSnapshot> l) {
        task.addOnSuccessListener(a, l);
        return this;
    }

    @Override public UploadTask addOnFailureListener(OnFailureListener l) {
        task.addOnFailureListener(l);
        return this;
    }

    @Override public UploadTask addOnFailureListener(Executor e, OnFailureListener l) {
        task.addOnFailureListener(e, l);
        return this;
    }

    @Override public UploadTask addOnFailureListener(Activity a, OnFailureListener l) {
        task.addOnFailureListener(a, l);
        return this;
    }
}
