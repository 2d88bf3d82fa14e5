package base.sys.stat.utils.live;

import core.common.stat.report.StatLogger;

/**
 * The recharge flow's stat events: where the recharge page was opened from, which pay type was
 * picked.
 */
public class PayStatUtils {

    public static void statPayEntrance(int source) {
        StatLogger.d("pay_entrance source:" + source);
    }

    public static void trackPayTypeSelected(int payType) {
        StatLogger.d("pay_type_selected type:" + payType);
    }

    public static void trackGoodsClick(String goodsId, String title) {
        StatLogger.d("pay_goods_click id:" + goodsId + " title:" + title);
    }

    /** The store's product of an order came back. */
    public static void trackProductIdReceived(int source, String goodsId, String title, String price) {
        StatLogger.d("pay_product_id source:" + source + " id:" + goodsId + " title:" + title + " price:" + price);
    }
}
