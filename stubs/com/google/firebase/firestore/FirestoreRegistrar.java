// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves.
package com.google.firebase.firestore;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import java.util.Collections;
import java.util.List;

/**
 * Makes FirestoreMultiDbComponent known to FirebaseApp. firebase-common finds it through a
 * meta-data entry of com.google.firebase.components.ComponentDiscoveryService in the manifest:
 * name "com.google.firebase.components:com.google.firebase.firestore.FirestoreRegistrar",
 * value "com.google.firebase.components.ComponentRegistrar".
 */
public class FirestoreRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.<Component<?>>singletonList(
                Component.of(new FirestoreMultiDbComponent(), FirestoreMultiDbComponent.class));
    }
}
