/*
 * Provides one shared group logger whose tag is fixed to GroupLog by the private constructor.
 */
package app.group.store;

import libx.android.common.log.LibxBasicLog;

/**
 * <pre>
 *  群组业务日志
 * </pre>
 */
public final class GroupLog extends LibxBasicLog {

    public final static GroupLog INSTANCE = new GroupLog();

    private GroupLog() {
        super("GroupLog");
    }
}
