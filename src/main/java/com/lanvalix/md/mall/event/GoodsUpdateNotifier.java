package com.lanvalix.md.mall.event;

import com.lanvalix.md.mall.notify.NobleStatusChangedEvent;

/**
 * Tells the pages that show the user's goods that those of a goods code (0: all) changed.
 */
public class GoodsUpdateNotifier {

    public static void notifyUpdate(int goodsCode) {
        new NobleStatusChangedEvent(goodsCode).post();
    }
}
