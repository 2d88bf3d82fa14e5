package com.zalmerio.android.util;

import java.util.Locale;

/** A follower count as the lists show it: 999, 1.2K, 3.4M. */
public class FollowerCountFormatter {
    public static String format(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            return String.format(Locale.US, "%.1fK", count / 1000f);
        }
        return String.format(Locale.US, "%.1fM", count / 1000000f);
    }
}
