package com.lanvalix.family.utils;

import java.text.NumberFormat;
import java.util.Locale;

/** A family's points and experience as shown: grouped by thousands, such as 12,345. */
public class FamilyNumberFormatter {

    public static String formatNumber(long number) {
        return NumberFormat.getIntegerInstance(Locale.ENGLISH).format(number);
    }
}
