package com.zalmerio.android.base.app;

import android.content.Context;
import android.content.Intent;

import support.core.sdk.tracker.ActivityTracker;

/**
 * App-wide screen handling.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** One of the app's screens is in front. */
    public boolean isAppInForeground() {
        return ActivityTracker.getResumed() != null;
    }

    /** Starts the app again from its launcher, on a fresh task. */
    public void restart(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
