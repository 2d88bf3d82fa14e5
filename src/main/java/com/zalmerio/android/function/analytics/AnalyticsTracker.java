package com.zalmerio.android.function.analytics;

import android.content.Context;
import android.util.Log;

/**
 * The app's analytics events. No analytics service is linked in, so each event goes to the log.
 */
public class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";

    public static void trackUpgrade(Context context, int versionCode) {
        track(context, "upgrade", String.valueOf(versionCode));
    }

    public static void trackStartVideoError(Context context) {
        track(context, "start_video_error", null);
    }

    public static void trackGuideVideoError(Context context) {
        track(context, "guide_video_error", null);
    }

    private static void track(Context context, String event, String value) {
        Log.i(TAG, event + (value != null ? ":" + value : ""));
    }
}
