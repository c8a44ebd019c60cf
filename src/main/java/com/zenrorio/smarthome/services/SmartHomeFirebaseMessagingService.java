/*
 * Handles Firebase Cloud Messaging callbacks and turns each incoming push into a system
 * notification that opens SplashActivity. onNewToken passes refreshed tokens to AppsFlyer for
 * uninstall tracking when AppsflyerHandler reports it enabled. onMessageReceived first drops
 * AppsFlyer uninstall-tracking pushes, then reads title and body from either the notification
 * payload or the data map, fills in fallback text, and posts the notification.
 */
package com.zenrorio.smarthome.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.SplashActivity;
import com.zenrorio.smarthome.statistic.appsflyer.AppsflyerHandler;
import com.zenrorio.smarthome.utils.NotificationID;

import java.util.Map;

public class SmartHomeFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FCM_Service";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "push token refreshed");
        // The token is passed on only while the handler reports enabled; otherwise a refreshed
        // token is only logged.
        if(AppsflyerHandler.Companion.isEnabled()) {
            AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String messageTitle = null, messageBody = null;

        // Check if message contains a notification payload.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // A push that carries the af-uinstall-tracking data key returns here before any
        // notification is built, so the user never sees it.
        if (remoteMessage != null
                && remoteMessage.getData() != null
                && remoteMessage.getData().containsKey("af-uinstall-tracking")) {
            Log.d(TAG, "af-uinstall-tracking is received");
            return;
        }
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // A data-only message has no notification payload, so title and body come from the data
        // map keys sum and msg.
        if (notification == null) {
            Log.d(TAG, "Notification Data Message");
            Map<String, String> data = remoteMessage.getData();
            if (data != null) {
                messageTitle = data.get("sum"); // это поле title отображается в списке уведомлений
                messageBody = data.get("msg");

                for (Map.Entry<String, String> entry : data.entrySet()) {
                    Log.d(TAG, String.format("Notification Message Data: key: %s \t value: %s ", entry.getKey(), entry.getValue()));
                }
            } else {
                Log.d(TAG, "Notification Message Data: is NULL");
            }


        } else {
            Log.d(TAG, "Notification Display Message");
            messageTitle = notification.getTitle();
            messageBody = notification.getBody();
        }

        // Missing data keys or empty payload fields leave these null, and the fallbacks make sure
        // the notification always shows some text.
        if (messageTitle == null) messageTitle = "Smart Home";
        if (messageBody == null) messageBody = "Уведомление";

        // The notification is posted to the SMH_NOTIFICATION_CHANNEL channel id, and on Android 8
        // and later it is shown only if a channel with this id is registered.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "SMH_NOTIFICATION_CHANNEL");
        notificationBuilder.setContentTitle(messageTitle);
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));
        // From Lollipop on, a dedicated small icon, the primary colour and the message category
        // are applied; earlier versions fall back to the app icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.ic_notification_small);
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
        } else {
            notificationBuilder.setSmallIcon(getApplicationInfo().icon);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH);
        } else {
            // Before Android 8, priority plus default sound, vibration and lights are set on each
            // notification.
            notificationBuilder.setPriority(Notification.PRIORITY_MAX);
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        }

        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notificationBuilder.setAutoCancel(true);

        // The cast keeps the low 32 bits of the millisecond clock, so the value can be negative
        // and changes between calls. The fresh request code means FLAG_UPDATE_CURRENT does not
        // reuse the PendingIntent of an earlier notification.
        int requestCode = (int) System.currentTimeMillis();
        Intent notifyIntent = new Intent(this, SplashActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Adds SplashActivity together with any parent activities declared for it, so tapping the
        // notification opens it with that back stack.
        stackBuilder.addNextIntentWithParentStack(notifyIntent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Posting with an id already in use replaces that notification, so the id from
        // NotificationID decides whether notifications stack or overwrite each other.
        notificationManager.notify(NotificationID.getID(), notificationBuilder.build());
    }

}
