/*
 * Each method hands its message or throwable on to Logger, so log, d and debug all become the same
 * debug write under the app's tag, and e(Throwable), error, logError and logException all log with
 * the stack trace.
 */
package core.common.log;

import android.util.Log;

/**
 * The app's general log, written through {@link Logger}.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void log(String msg) {
        Logger.d(msg);
    }

    /**
     * Unlike the one-argument form, this writes under the caller's tag, not the app's.
     */
    public static void log(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void d(String msg) {
        Logger.d(msg);
    }

    public static void debug(String msg) {
        Logger.d(msg);
    }

    public static void info(String msg) {
        Logger.info(msg);
    }

    public static void e(String msg) {
        Logger.e(msg);
    }

    public static void e(Throwable throwable) {
        Logger.e(throwable);
    }

    /**
     * Writes to Log directly, reusing Logger's package-private tag, so the caller's message comes
     * with the throwable's trace.
     */
    public static void e(String msg, Throwable throwable) {
        Log.e(Logger.TAG, msg, throwable);
    }

    public static void error(Throwable throwable) {
        Logger.e(throwable);
    }

    public static void logError(Throwable throwable) {
        Logger.e(throwable);
    }

    public static void logException(Throwable throwable) {
        Logger.e(throwable);
    }
}
