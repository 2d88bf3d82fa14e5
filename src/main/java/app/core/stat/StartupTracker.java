package app.core.stat;

import android.os.Process;
import android.os.SystemClock;

import core.common.log.Logger;

/**
 * How long the app took from its process start to the main screen, logged once a process.
 */
public class StartupTracker {

    private static boolean marked;

    public static void markStart() {
        if (marked) {
            return;
        }
        marked = true;
        long cost = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        Logger.info("StartupTracker", "main screen started " + cost + " ms after the process");
    }
}
