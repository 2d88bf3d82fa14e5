package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * Stand-in for Firebase Cloud Messaging's token source (see FirebaseMessagingService beside it):
 * no Firebase server issues tokens here, so the token is the last one that came to a push service
 * as a NEW_TOKEN intent; before one came, getToken fails.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private volatile String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        String current = token;
        return current != null ? Tasks.forResult(current)
                : Tasks.forException(new IOException("no push token has been issued"));
    }

    void tokenIssued(String token) {
        this.token = token;
    }
}
