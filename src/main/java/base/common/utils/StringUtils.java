/*
 * Null-tolerant text helpers: isEmpty treats null as empty, and nullToEmpty gives "" for null,
 * else the same string.
 */
package base.common.utils;

import androidx.annotation.Nullable;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String nullToEmpty(@Nullable String text) {
        return text == null ? "" : text;
    }
}
