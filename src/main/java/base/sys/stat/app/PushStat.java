package base.sys.stat.app;

import base.sys.stat.utils.live.StatPushExt;

import core.common.stat.report.StatLogger;

/** A push's opening, by event name, with the push it came from. */
public class PushStat {

    public static void report(String event, StatPushExt source) {
        StatLogger.d(event + " push:" + source);
    }
}
