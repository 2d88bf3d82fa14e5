/* Stand-in for Firebase Cloud Messaging's service (firebase-messaging is served, but it needs a Firebase
 * project's configuration and Google's push servers, which the app can't have here): the app's
 * push services extend it. No Firebase connection is made; a message or a new token comes as an
 * intent that starts the service (action MESSAGING_EVENT with the message's data as extras, or
 * NEW_TOKEN with "token", which FirebaseMessaging then answers), and is handed to the callbacks as
 * the SDK would. */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String ACTION_MESSAGES_DELETED = "com.google.firebase.messaging.MESSAGES_DELETED";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (ACTION_MESSAGING_EVENT.equals(action)) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        } else if (ACTION_NEW_TOKEN.equals(action)) {
            FirebaseMessaging.getInstance().tokenIssued(intent.getStringExtra("token"));
            onNewToken(intent.getStringExtra("token"));
        } else if (ACTION_MESSAGES_DELETED.equals(action)) {
            onDeletedMessages();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }

    /** Upstream messages are never sent here. */
    public void onMessageSent(String messageId) {
    }

    public void onSendError(String messageId, Exception exception) {
    }
}
