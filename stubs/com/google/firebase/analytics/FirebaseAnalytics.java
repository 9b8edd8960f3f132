// Stand-in for Firebase Analytics: the app's one instance, which records nothing.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static FirebaseAnalytics getInstance(Context context) {
        // Unsynchronized, and the context is unused, unlike Firebase.
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
