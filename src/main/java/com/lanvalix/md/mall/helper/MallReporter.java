package com.lanvalix.md.mall.helper;

import com.lanvalix.md.mall.event.ShopMallBuyCompleteEvent;

/**
 * Tells the mall's pages of a purchase.
 */
public class MallReporter {

    public static void reportPurchase(int kind) {
        new ShopMallBuyCompleteEvent().post();
    }
}
