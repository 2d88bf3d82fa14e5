package base.sys.stat.utils.live;

import core.common.stat.report.StatLogger;

/**
 * An order about to be placed, by event and goods id.
 */
public class LiveOrderStat {

    public static void report(String event, long goodsId) {
        StatLogger.d(event + " goods:" + goodsId);
    }
}
