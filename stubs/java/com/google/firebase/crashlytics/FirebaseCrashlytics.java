// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (not served from Maven Central):
// the members the app calls. Nothing is sent anywhere; the collection flag is kept.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    /**
     * Starts false; Crashlytics collects by default unless the manifest says otherwise.
     */
    private boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }
}
