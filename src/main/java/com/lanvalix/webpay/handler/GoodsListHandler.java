/*
 * Parses a goods list reply, stamps every item with the sourceType given at construction and posts
 * a GoodsListHandler.Result carrying the items and a fixed-price flag. Socket errors post a Result
 * with only the error code.
 */
package com.lanvalix.webpay.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;

import com.lanvalix.md.pay.model.GoodsDesc;
import com.lanvalix.md.pay.model.GoodsListRsp;
import com.lanvalix.event.bus.EventBus;

import support.net.minisock.MinisockHandler;
import lib.socket.core.parser.MessageParser;

import java.util.ArrayList;
import java.util.List;

public class GoodsListHandler extends MinisockHandler {

    public int sourceType;

    public GoodsListHandler(Object sender, int sourceType) {
        super(sender);
        this.sourceType = sourceType;
    }

    @Override
    protected void onError(int errorCode) {
        EventBus.post(new GoodsListHandler.Result(sender, false, errorCode));
    }

    @Override
    public void onSuccess(byte[] payload) {
        List<GoodsDesc> lists = new ArrayList<>();
        GoodsListRsp rsp = MessageParser.parseGoodsList(payload);
        // Copies into a fresh list, so lists is never null; it stays empty when the response is
        // missing or has no items.
        if (ObjectUtils.isAllNotNull(rsp) && !ObjectUtils.isEmptyCollection(rsp.goodsDescList)) {
            lists.addAll(rsp.goodsDescList);
        }

        Result result;
        // a missing response counts as fixed price
        if (ObjectUtils.isNull(rsp) || rsp.fixedPrice) {
            // The two branches differ only in isFixedPrice, and success in both is whether rsp
            // parsed. A null response therefore gives success false, isFixedPrice true and an
            // empty list.
            result = new Result(sender, ObjectUtils.isAllNotNull(rsp), 0, true, lists);
        } else {
            result = new Result(sender, ObjectUtils.isAllNotNull(rsp), 0, false, lists);
        }

        if (ObjectUtils.isNotEmptyCollection(result.goodsDescEntityList)) {
            // Each GoodsDesc is changed in place, so the objects inside rsp carry the same
            // sourceType.
            for (GoodsDesc goodsDescEntity : result.goodsDescEntityList) {
                goodsDescEntity.sourceType = sourceType;
            }
        }

        result.post();
    }


    public static class Result extends BaseResult {
        public List<GoodsDesc> goodsDescEntityList;
        public boolean isFixedPrice;

        protected Result(Object sender, boolean flag, int errorCode) {
            super(sender, flag, errorCode);
        }

        protected Result(Object sender, boolean flag, int errorCode, boolean isFixedPrice, List<GoodsDesc> goodsDescEntityList) {
            super(sender, flag, errorCode);
            this.goodsDescEntityList = goodsDescEntityList;
            this.isFixedPrice = isFixedPrice;
        }
    }
}
