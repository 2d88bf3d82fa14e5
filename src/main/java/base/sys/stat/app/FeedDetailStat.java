package base.sys.stat.app;

import core.common.stat.report.StatLogger;

/** A feed's page opened, from the page fromTag names (0: a push). */
public class FeedDetailStat {

    public static void record(int fromTag) {
        StatLogger.d("feed_detail_open from:" + fromTag);
    }
}
