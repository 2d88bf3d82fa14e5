/*
 * An event with no data, posted once mall goods have been bought.
 */
package com.lanvalix.md.mall.event;

import base.sys.utils.BaseEvent;

/**
 * Mall goods were bought.
 */
public class ShopMallBuyCompleteEvent extends BaseEvent {

    public ShopMallBuyCompleteEvent() {
        super(null);
    }
}
