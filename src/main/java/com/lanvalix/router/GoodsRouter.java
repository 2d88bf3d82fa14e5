package com.lanvalix.router;

import android.app.Activity;
import android.content.Intent;

import com.lanvalix.md.mall.LiveStoreActivity;

/**
 * Opens the mall at a page (0 the store) on the given goods and price's days.
 */
public class GoodsRouter {

    public static void openGoodsPage(Activity activity, int pageIndex, int goodsId, int priceDay) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, LiveStoreActivity.class)
                    .putExtra("pageIndex", pageIndex)
                    .putExtra("goodsId", goodsId)
                    .putExtra("priceday", priceDay));
        }
    }
}
