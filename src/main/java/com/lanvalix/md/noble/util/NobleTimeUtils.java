package com.lanvalix.md.noble.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the user's nobles.
 */
public class NobleTimeUtils {

    /** A time in seconds as its day, such as 2024-03-01. */
    public static String formatDate(int seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(seconds * 1000L));
    }
}
