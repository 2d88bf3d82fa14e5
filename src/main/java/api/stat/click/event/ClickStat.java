package api.stat.click.event;

import core.common.stat.report.StatLogger;

/**
 * Counts the user's clicks in a live room by kind: sending a text, liking.
 */
public class ClickStat {

    public static final String PLAIN_TEXT = "live_plain_text";
    public static final String LIKED = "live_liked";

    public static void report(String kind) {
        StatLogger.INSTANCE.d("click " + kind);
    }
}
