package com.zalmerio.android.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/** Checks and splits of the parameters that push messages carry, and numbers as the screens show them. */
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

    /** A number's text with its thousands grouped and no trailing zero decimals ("1200.0" is "1,200"); other text as it is. */
    public static String formatNumber(String number) {
        try {
            return new DecimalFormat("#,##0.##").format(new BigDecimal(number.trim()));
        } catch (RuntimeException e) {
            return number;
        }
    }
}
