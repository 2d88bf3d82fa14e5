package com.lanvalix;

import android.os.SystemClock;

/**
 * Marks the moment the app finished its shared startup, for start-time measurements.
 */
public class AppBootstrap {
    private static long bootTime;

    public static void init() {
        bootTime = SystemClock.elapsedRealtime();
    }

    public static long getBootTime() {
        return bootTime;
    }
}
