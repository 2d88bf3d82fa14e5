package com.zalmerio.android.function.notification.tracker;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Push notifications' analytics. No analytics service is linked in, so each event goes to the log. */
public class NotificationTracker {
    private static final String TAG = "NotificationTracker";

    /** A push broadcast came in; its extras' keys are logged. */
    public static void trackNotification(Context context, Bundle extras) {
        Log.i(TAG, "notification " + (extras == null ? "{}" : extras.keySet()));
    }
}
