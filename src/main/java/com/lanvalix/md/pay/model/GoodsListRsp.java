package com.lanvalix.md.pay.model;

import java.util.List;

import lib.socket.core.entity.RspHeadEntity;

/**
 * The goods a pay type sells: fixed-price items, or one item of any amount; Google Play's as gift
 * goods.
 */
public class GoodsListRsp {
    public RspHeadEntity headEntity;
    public boolean fixedPrice;
    public List<GoodsDesc> goodsDescList;
    public List<GiftGoods> giftGoodsList;
}
