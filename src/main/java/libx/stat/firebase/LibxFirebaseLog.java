/*
 * Provides one shared logger instance, built with the tag LibxFirebaseLog through LibxBasicLog.
 */
package libx.stat.firebase;

import libx.android.common.log.LibxBasicLog;

public final class LibxFirebaseLog extends LibxBasicLog {
    public static final LibxFirebaseLog INSTANCE = new LibxFirebaseLog();

    private LibxFirebaseLog() {
        super("LibxFirebaseLog");
    }
}
