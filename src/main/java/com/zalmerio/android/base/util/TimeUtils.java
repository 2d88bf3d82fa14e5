package com.zalmerio.android.base.util;

import java.util.Calendar;

/** Day arithmetic on times in ms since the epoch, in the device's time zone. */
public class TimeUtils {
    /** The time of day, as hh:mm (24 hours). */
    public static String formatTime(long time) {
        return new java.text.SimpleDateFormat("HH:mm", java.util.Locale.ENGLISH).format(new java.util.Date(time));
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** A stored time is set and not in the future. */
    public static boolean isDateValid(long time) {
        return time > 0 && time <= now();
    }

    /** True when time falls on a day before today. */
    public static boolean isBeforeToday(long time) {
        return time < startOfToday();
    }

    /** Whole days from time's day to today (0 for today). */
    public static long getDaysSince(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return Math.round((startOfToday() - day.getTimeInMillis()) / 86400000.0);
    }

    private static long startOfToday() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }
}
