package app.bramevik.log;

import libx.android.common.log.LibxBasicLog;

/**
 * <pre>
 *  Bramevik 业务日志
 * </pre>
 */
public final class BramevikLog extends LibxBasicLog {

    /**
     * Single shared logger; the private constructor fixes the tag to BramevikLog.
     */
    public final static BramevikLog INSTANCE = new BramevikLog();

    private BramevikLog() {
        super("BramevikLog");
    }
}
