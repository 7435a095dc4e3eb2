/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the real one needs Google Play
 * services and the push server. Here a delivered message is the intent that starts the service, and
 * its extras are the message:
 *   "notification"  a Bundle, there only when the message carries a notification;
 *   "body"          in that Bundle, the notification's text.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public static final String EXTRA_NOTIFICATION = "notification";
    public static final String EXTRA_BODY = "body";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
