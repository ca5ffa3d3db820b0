// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/** A document as it was when read; data is null when the document does not exist. */
public class DocumentSnapshot {
    private final String id;
    final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : new HashMap<>(data);
    }

    /** A new valueType filled from the fields (see Values.toObject), or null when missing. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : Values.toObject(data, valueType);
    }

    @Override
    public boolean equals(Object other) {
        // Compares only the id and the data, whereas the real equals also compares the reference
        // path and the metadata.
        return other instanceof DocumentSnapshot && id.equals(((DocumentSnapshot) other).id)
                && Objects.equals(data, ((DocumentSnapshot) other).data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, data);
    }
}
