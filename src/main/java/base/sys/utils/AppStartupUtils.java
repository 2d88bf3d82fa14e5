package base.sys.utils;

import core.common.log.Logger;

/**
 * The launch screen's part of the start-up: once a process.
 */
public final class AppStartupUtils {

    private static boolean initialized;

    private AppStartupUtils() {
    }

    public static synchronized void init() {
        if (!initialized) {
            initialized = true;
            Logger.info("AppStartupUtils", "launch screen start-up");
        }
    }
}
