package app.log;

import core.common.log.Logger;

/** Debug lines of the live room's helpers, through the app's log. */
public class DebugLog {

    public static void debug(String msg) {
        Logger.d(msg);
    }
}
