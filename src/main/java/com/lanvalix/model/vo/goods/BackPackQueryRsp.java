/*
 * Carries one backpack query reply: the response header and the goods list, both stored as given.
 * The list is not copied, so getGoodsItems returns the same list, null included.
 */
package com.lanvalix.model.vo.goods;

import java.util.List;

import base.syncbox.model.live.goods.GoodsItem;
import lib.socket.core.entity.RspHeadEntity;

/**
 * The goods of the user's backpack, of the kinds asked for.
 */
public class BackPackQueryRsp {

    public RspHeadEntity rspHead;
    private final List<GoodsItem> goodsItems;

    public BackPackQueryRsp(RspHeadEntity rspHead, List<GoodsItem> goodsItems) {
        this.rspHead = rspHead;
        this.goodsItems = goodsItems;
    }

    public List<GoodsItem> getGoodsItems() {
        return goodsItems;
    }

    @Override
    public String toString() {
        return "BackPackQueryRsp{rspHead=" + rspHead + ", goodsItems=" + goodsItems + "}";
    }
}
