package core.app.stat.live;

import core.common.stat.report.StatLogger;

/**
 * The app's live-area events, by name.
 */
public class LiveStatUtil {

    public static void report(String event) {
        StatLogger.d(event);
    }
}
