package com.zalmerio.android.utils;

import java.util.Locale;

/** Durations as the live end screen shows them. */
public class TimeFormat {
    /** ms as h:mm:ss, or mm:ss under an hour. */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis / 1000);
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
