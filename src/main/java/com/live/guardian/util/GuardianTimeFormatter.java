package com.live.guardian.util;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lib.basement.R;

import widget.ui.view.utils.TextViewUtils;

/** A guard's end: its date, and the days left until it. */
public class GuardianTimeFormatter {

    private static final long DAY_MS = 24L * 3600 * 1000;

    /** The day a guard ends (its end time in ms). */
    public static String format(long endTime) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(endTime));
    }

    /** "N days left" (rounded up; 0 once ended) into the text view. */
    public static void showLeftDays(TextView textView, long endTime) {
        long left = Math.max(0, endTime - System.currentTimeMillis());
        int days = (int) ((left + DAY_MS - 1) / DAY_MS);
        TextViewUtils.setText(textView, textView == null ? "" : textView.getResources().getString(R.string.string_guard_left_days, days));
    }
}
