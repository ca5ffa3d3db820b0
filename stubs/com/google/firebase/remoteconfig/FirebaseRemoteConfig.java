// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config); no
// registry this project reaches serves that library. The app only obtains the instance.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        // No FirebaseApp needed; the library throws without one.
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }
}
