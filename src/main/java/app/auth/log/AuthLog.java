/*
 * Singleton logger that hands the tag "AuthLog" to LibxBasicLog.
 */
package app.auth.log;

import libx.android.common.log.LibxBasicLog;

public final class AuthLog extends LibxBasicLog {
    public static final AuthLog INSTANCE = new AuthLog();

    private AuthLog() {
        super("AuthLog");
    }

}
