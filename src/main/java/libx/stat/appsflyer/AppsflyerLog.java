/*
 * Single shared logger that passes the tag AppsflyerLog to LibxBasicLog.
 */
package libx.stat.appsflyer;

import libx.android.common.log.LibxBasicLog;

public final class AppsflyerLog extends LibxBasicLog {
    public static final AppsflyerLog INSTANCE = new AppsflyerLog();

    private AppsflyerLog() {
        super("AppsflyerLog");
    }
}
