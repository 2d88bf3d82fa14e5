package com.zalmerio.android.function.notification.firebase;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/** The app's push message service: injected once created; a message comes as its context and data. */
public abstract class CFirebaseMessagingService extends FirebaseMessagingService {

    public abstract void inject();

    public abstract void onMessageReceived(Context context, Map<String, String> payload);

    @Override
    public void onCreate() {
        super.onCreate();
        inject();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        onMessageReceived(this, message.getData());
    }
}
