/*
 * Divides by 1000 until the value is under 1000 or the largest unit, B, is reached, then keeps one
 * decimal rounded down.
 */
package widget.ui.view.utils;

import java.util.Locale;

/**
 * Counts written short: 999, 1.2K, 3.4M, 5.6B.
 */
public final class CountFactory {

    private CountFactory() {
    }

    public static String formatBigNumber(long count) {
        long abs = Math.abs(count);
        if (abs < 1000) {
            return String.valueOf(count);
        }
        String[] units = {"K", "M", "B"};
        double value = count;
        int unit = -1;
        // The unit bound keeps trillions in B: 5,000,000,000,000 gives "5000B".
        while (Math.abs(value) >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        // Floor rounds toward negative infinity: 1,299 gives 12.99, floored to 12, shown "1.2K",
        // but -1,299 gives "-1.3K"; a trailing ".0" is cut, so 2,000 gives "2K".
        String text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + units[unit];
    }
}
