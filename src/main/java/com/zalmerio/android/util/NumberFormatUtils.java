package com.zalmerio.android.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/** Checks and splits of the parameters that push messages carry. */
public class NumberFormatUtils {
    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** The parts of text between separators; none for an empty text. */
    public static String[] split(String text, String separator) {
        if (TextUtils.isEmpty(text)) {
            return new String[0];
        }
        return text.split(Pattern.quote(separator), -1);
    }
}
