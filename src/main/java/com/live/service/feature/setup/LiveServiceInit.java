package com.live.service.feature.setup;

import android.content.Context;
import android.util.Log;

/**
 * Sets up the live streaming module: init keeps the context in every process, start brings the
 * module up in the main process.
 */
public class LiveServiceInit {
    private static Context appContext;
    private static boolean started;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void start() {
        if (appContext != null && !started) {
            started = true;
            Log.d("LiveServiceInit", "live module started");
        }
    }
}
