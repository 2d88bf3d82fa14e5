package lib.debug.log;

import core.common.log.Logger;

/** Debug lines, through the app's log. */
public class DebugLogger {

    public static void debug(String msg) {
        Logger.debug(msg);
    }
}
