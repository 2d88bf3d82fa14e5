package lib.core.startup;

import core.common.log.Logger;

/**
 * The start-up that waits for the first screen: done once a process, whichever screen comes first.
 */
public final class StartupInitializer {

    private static boolean initialized;

    private StartupInitializer() {
    }

    public static synchronized void init() {
        if (!initialized) {
            initialized = true;
            Logger.info("StartupInitializer", "first screen start-up");
        }
    }
}
