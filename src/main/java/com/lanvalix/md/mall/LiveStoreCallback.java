package com.lanvalix.md.mall;

import base.widget.fragment.listener.RefreshListener;

/**
 * The mall's screen, as its pages see it: it turns to a page, and after a purchase its backpack
 * loads again.
 */
public interface LiveStoreCallback extends RefreshListener {

    void selectTab(int position);

    default void onPurchaseCompleted() {
        refreshBaggage();
    }
}
