/*
 * Gives the stat module one shared logger; e sends a message and its throwable to Android's error
 * log under the tag LibxStatLog.
 */
package libx.stat.android;

import android.util.Log;

import libx.android.common.log.LibxBasicLog;

/**
 * Logger of the stat module.
 */
public final class LibxStatLog extends LibxBasicLog {
    public static final LibxStatLog INSTANCE = new LibxStatLog();

    private LibxStatLog() {
        super("LibxStatLog");
    }

    public void e(String message, Throwable throwable) {
        Log.e("LibxStatLog", message, throwable);
    }
}
