package com.lanvalix.md.mall.util;

import android.util.SparseArray;

import base.syncbox.model.live.goods.GoodsPrice;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorting the shop's prices.
 */
public class GoodsPriceUtils {

    /** Adds each price to the list of its goods code in groups, in the order given; null adds none. */
    public static void groupByGoodsCode(SparseArray<List<GoodsPrice>> groups, List<GoodsPrice> prices) {
        if (prices == null) {
            return;
        }
        for (GoodsPrice price : prices) {
            if (price == null || price.goods == null) {
                continue;
            }
            List<GoodsPrice> group = groups.get(price.goods.code);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(price.goods.code, group);
            }
            group.add(price);
        }
    }
}
