// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves.
package com.google.firebase.firestore;

/** A collection path; as a Query it yields every document directly in it. */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    /** A new document with a random id. */
    public DocumentReference document() {
        // Uses hex characters only, whereas Firestore's automatic ids draw from all letters and
        // digits.
        return document(java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 20));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
