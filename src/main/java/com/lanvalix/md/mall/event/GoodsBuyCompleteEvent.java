package com.lanvalix.md.mall.event;

import base.net.minisock.handler.GoodsPlaceAnOrderHandler;
import base.sys.utils.BaseEvent;

/**
 * Goods were bought (or the purchase failed): the shop's reply.
 */
public class GoodsBuyCompleteEvent extends BaseEvent {

    public final GoodsPlaceAnOrderHandler.Result result;

    public GoodsBuyCompleteEvent(GoodsPlaceAnOrderHandler.Result result) {
        super(null);
        this.result = result;
    }
}
