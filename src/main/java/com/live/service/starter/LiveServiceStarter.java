package com.live.service.starter;

import android.util.Log;

/**
 * Marks the live services as started for this process; they come up on first use.
 */
public class LiveServiceStarter {
    private static boolean started;

    public static void start() {
        if (!started) {
            started = true;
            Log.d("LiveServiceStarter", "live services started");
        }
    }
}
