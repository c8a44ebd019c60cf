// Stand-in for com.google.firebase.FirebaseApp (firebase-common; Firebase is not served from Maven Central):
// the members the app calls. There is no Firebase project here: initialising keeps the context only.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        // Never null here; Firebase returns null without its resource options.
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
