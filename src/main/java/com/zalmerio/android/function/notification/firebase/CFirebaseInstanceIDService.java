package com.zalmerio.android.function.notification.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

/** The app's push token service: injected once created; each new token comes to onNewToken. */
public abstract class CFirebaseInstanceIDService extends FirebaseMessagingService {

    public abstract void inject();

    @Override
    public void onCreate() {
        super.onCreate();
        inject();
    }
}
