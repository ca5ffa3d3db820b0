// Stand-in for Fabric Crashlytics' Crashlytics (com.crashlytics.sdk.android:crashlytics); no registry
// this project reaches serves that library. Breadcrumbs and non-fatal exceptions go to android.util.Log.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    private static final String TAG = "Crashlytics";

    private Crashlytics() {}

    public static void log(int priority, String tag, String msg) {
        // Only logcat here; Fabric's Crashlytics also keeps it for crash reports.
        Log.println(priority, tag, msg);
    }

    public static void logException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "logException called with a null Throwable");
        } else {
            Log.e(TAG, "Non-fatal exception", throwable);
        }
    }
}
