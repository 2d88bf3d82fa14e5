package base.sys.timer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {

    /** How long ago a time (ms since the epoch) was: "now", "5m", "3h", "2d", then the date. */
    public static String formatTime(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "now";
        }
        if (minutes < 60) {
            return minutes + "m";
        }
        if (minutes < 24 * 60) {
            return minutes / 60 + "h";
        }
        if (minutes < 7 * 24 * 60) {
            return minutes / (24 * 60) + "d";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(time));
    }
}
