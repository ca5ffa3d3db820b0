// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        // Completes at once, whereas the real get() is asynchronous and may read from the server
        // or the cache.
        return Tasks.forResult(firestore.read(this::snapshot));
    }

    /** Replaces the document with a map's entries or an object's fields. */
    public Task<Void> set(Object data) {
        firestore.set(path, Values.document(data), false);
        return Tasks.forResult(null);
    }

    /** With SetOptions.merge(): the given fields (nested maps merged too) over the stored ones. */
    public Task<Void> set(Object data, SetOptions options) {
        firestore.set(path, Values.document(data), true);
        return Tasks.forResult(null);
    }

    /** Replaces the given fields (a null value stores null); fails when the document is missing. */
    public Task<Void> update(Map<String, Object> data) {
        if (firestore.update(path, Values.document(data))) return Tasks.forResult(null);
        // The real client fails with the code NOT_FOUND here, and this exception carries only a
        // message.
        return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path));
    }

    public Task<Void> delete() {
        firestore.delete(path);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(this::snapshot, listener);
    }

    /** Called with the database locked. */
    private DocumentSnapshot snapshot() {
        return new DocumentSnapshot(path.substring(path.lastIndexOf('/') + 1), firestore.documents.get(path));
    }
}
