package com.lanvalix.md.mall.event;

import data.biz.api.goods.GoodsApi;

/**
 * The user's goods of a kind changed: asks the shop for them again (GoodsHelper keeps them).
 */
public class GoodsKindNotifier {

    public static void notifyKind(int kind) {
        GoodsApi.requestPriceList(GoodsKindNotifier.class.getName(), kind);
    }
}
