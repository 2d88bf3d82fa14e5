/*
 * Turns milliseconds into clock text, dropping part seconds; Locale.US keeps the digits ASCII on
 * any device.
 */
package com.zalmerio.android.util;

import java.util.Locale;

/** Durations as the replay lists show them. */
public class TimeFormat {
    /** 75000 ms: "01:15". */
    public static String formatMinuteDuration(long millis) {
        long seconds = millis / 1000;
        // Minutes never wrap at the hour here: 3675000 ms gives "61:15".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** 3675000 ms: "1:01:15". */
    public static String formatHourDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
