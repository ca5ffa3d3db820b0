// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves.
// One in-memory database per process: documents by path ("goals/g1", "goals/g1/answers/a1"), each
// a map of stored values (see Values). Writes apply at once and their Tasks are already complete;
// snapshot listeners hear on the main thread once when added and again after every write that
// changes what they see.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Stored documents by path. A stored map is never changed afterwards; writes replace it. */
    final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final List<Registration<?>> registrations = new ArrayList<>();
    private FirebaseFirestoreSettings settings;

    private FirebaseFirestore() {}

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** For tests: empties the database and drops every listener. */
    public static void clearForTests() {
        synchronized (INSTANCE) {
            INSTANCE.documents.clear();
            for (Registration<?> registration : INSTANCE.registrations) registration.removed = true;
            INSTANCE.registrations.clear();
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public synchronized FirebaseFirestoreSettings getFirestoreSettings() {
        // Returns null until setFirestoreSettings is called, whereas the real getter returns
        // default settings.
        return settings;
    }

    public synchronized void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        // Accepted at any time, whereas the real client throws IllegalStateException once the
        // instance has been used.
        this.settings = settings;
    }

    synchronized <T> T read(Supplier<T> snapshot) {
        return snapshot.get();
    }

    synchronized void set(String path, Map<String, Object> fields, boolean merge) {
        Map<String, Object> old = documents.get(path);
        documents.put(path, merge && old != null ? Values.merge(old, fields) : fields);
        changed();
    }

    /** Replaces the given fields of an existing document, or increments them; false when there is none. */
    synchronized boolean update(String path, Map<String, Object> fields) {
        Map<String, Object> old = documents.get(path);
        if (old == null) return false;
        Map<String, Object> updated = new HashMap<>(old);
        fields.forEach((name, value) -> updated.put(name,
                value instanceof FieldValue ? ((FieldValue) value).applyTo(old.get(name)) : value));
        documents.put(path, updated);
        changed();
        return true;
    }

    synchronized void delete(String path) {
        if (documents.remove(path) != null) changed();
    }

    synchronized <T> ListenerRegistration listen(Supplier<T> snapshot, EventListener<T> listener) {
        Registration<T> registration = new Registration<>(snapshot, listener);
        registrations.add(registration);
        registration.refresh();
        return registration;
    }

    private void changed() {
        for (Registration<?> registration : registrations) registration.refresh();
    }

    private final class Registration<T> implements ListenerRegistration {
        private final Supplier<T> snapshot;
        private final EventListener<T> listener;
        private T last;
        volatile boolean removed;

        Registration(Supplier<T> snapshot, EventListener<T> listener) {
            this.snapshot = snapshot;
            this.listener = listener;
        }

        /** Called with the database locked: posts the current snapshot if it differs from the last one. */
        void refresh() {
            final T now = snapshot.get();
            if (now.equals(last)) return;
            last = now;
            new Handler(Looper.getMainLooper()).post(() -> {
                // The error is always null here, whereas the real client reports listen failures,
                // such as denied permissions, through it.
                if (!removed) listener.onEvent(now, null);
            });
        }

        @Override
        public void remove() {
            removed = true;
            synchronized (FirebaseFirestore.this) {
                registrations.remove(this);
            }
        }
    }
}
