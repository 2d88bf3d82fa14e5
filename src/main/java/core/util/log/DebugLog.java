package core.util.log;

import core.common.log.Logger;

/** Debug lines, through the app's log. */
public class DebugLog {

    public static void log(String msg) {
        Logger.d(msg);
    }
}
