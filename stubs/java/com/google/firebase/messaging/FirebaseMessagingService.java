// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging; not served from
// Maven Central): a plain service whose callbacks the app overrides; nothing delivers pushes here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
