/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage, made by the stand-in FirebaseMessagingService
 * from a delivered intent's extras (their names are at the top of that file).
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    private final Notification notification;

    RemoteMessage(Bundle extras) {
        Bundle notificationExtras = extras == null ? null : extras.getBundle(FirebaseMessagingService.EXTRA_NOTIFICATION);
        notification = notificationExtras == null ? null
                : new Notification(notificationExtras.getString(FirebaseMessagingService.EXTRA_BODY));
    }

    /** Null when the message carries no notification. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
