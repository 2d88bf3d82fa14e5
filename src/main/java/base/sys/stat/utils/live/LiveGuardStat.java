package base.sys.stat.utils.live;

import core.common.stat.report.StatLogger;

/** The guardian list's taps counted: the bid page opened, a guard bought. */
public class LiveGuardStat {

    public static void onBidClick() {
        StatLogger.d("live_guard_bid");
    }

    public static void onBuyClick() {
        StatLogger.d("live_guard_buy");
    }
}
