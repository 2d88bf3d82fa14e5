package com.lanvalix.md.mall.notify;

import base.net.minisock.handler.GoodsPlaceAnOrderHandler;

import com.lanvalix.md.mall.event.GoodsBuyCompleteEvent;

/**
 * Tells the screens that goods were bought.
 */
public class PurchaseNotifier {

    public static void notifyPurchased(GoodsPlaceAnOrderHandler.Result result) {
        new GoodsBuyCompleteEvent(result).post();
    }
}
