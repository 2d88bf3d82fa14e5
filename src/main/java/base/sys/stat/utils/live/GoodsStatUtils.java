package base.sys.stat.utils.live;

import core.common.stat.report.StatLogger;

/**
 * The coin page's goods list was shown.
 */
public class GoodsStatUtils {

    public static void trackGoodsList() {
        StatLogger.d("pay_goods_list_show");
    }
}
