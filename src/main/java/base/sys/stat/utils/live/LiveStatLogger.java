package base.sys.stat.utils.live;

import core.common.stat.report.StatLogger;

/**
 * Goods picked on the coin page, by id and store sku.
 */
public class LiveStatLogger {

    public static void logEvent(String goodsId, String sku) {
        StatLogger.d("pay_goods_selected id:" + goodsId + " sku:" + sku);
    }
}
