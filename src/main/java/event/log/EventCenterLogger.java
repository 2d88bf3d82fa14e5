/*
 * One shared LibxBasicLog with the tag "EventCenterLog". The private constructor makes instance
 * the only one.
 */
package event.log;

import libx.android.common.log.LibxBasicLog;

public final class EventCenterLogger extends LibxBasicLog {
    private EventCenterLogger() {
        super("EventCenterLog");
    }

    public static final EventCenterLogger instance = new EventCenterLogger();
}
