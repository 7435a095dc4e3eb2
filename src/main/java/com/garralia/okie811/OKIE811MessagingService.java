/*
 * Receives push messages and, when one carries a notification with a body, opens ToolsActivity
 * with that body in the message extra.
 */
package com.garralia.okie811;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class OKIE811MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //Get the notification data
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification == null) {
            // Messages without a notification payload, such as data-only ones, are ignored.
            return;
        }
        String message = notification.getBody();

        if (message != null) {
            Intent thisIntent = new Intent(this, ToolsActivity.class);
            thisIntent.putExtra("message",message);
            // NEW_TASK is needed because a service is not an activity context.
            thisIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(thisIntent);
        }
    }
}
