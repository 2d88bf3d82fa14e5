/*
 * Turns a gift goods list reply into GiftPayModel objects, stores them in GiftPayCache and posts
 * them to the event bus in a Result. Socket errors post a Result whose list stays null.
 */
package com.lanvalix.webpay.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.convert.GiftGoodsConverter;
import base.okhttp.utils.BaseResult;

import com.lanvalix.library.pay.mico.utils.GiftPayModel;
import com.lanvalix.md.pay.model.GoodsListRsp;
import com.lanvalix.md.pay.model.GiftGoods;
import com.lanvalix.event.bus.EventBus;

import support.net.minisock.MinisockHandler;
import lib.socket.core.parser.MessageParser;
import lib.pay.cache.GiftPayCache;

import java.util.ArrayList;
import java.util.List;

public class GPGoodsListHandler extends MinisockHandler {

    public GPGoodsListHandler(Object sender) {
        super(sender);
    }

    @Override
    protected void onError(int errorCode) {
        EventBus.post(new GPGoodsListHandler.Result(sender, false, errorCode));
    }

    @Override
    public void onSuccess(byte[] payload) {
        List<GiftGoods> lists = new ArrayList<>();
        GoodsListRsp rsp = MessageParser.parseGoodsList(payload);
        // A null response or an empty goods list leaves lists empty, so the loop below adds
        // nothing.
        if (ObjectUtils.isAllNotNull(rsp) && !ObjectUtils.isEmptyCollection(rsp.giftGoodsList)) {
            lists.addAll(rsp.giftGoodsList);
        }

        List<GiftPayModel> payModelList = new ArrayList<>();
        for (GiftGoods gift : lists) {
            payModelList.add(GiftGoodsConverter.toGiftPayModel(gift));
        }
        // The cache is replaced before the event is posted, with an empty list when the response
        // could not be parsed, so subscribers reading the cache see the same data as the event.
        GiftPayCache.setGiftPayModels(payModelList);

        // Success means only that the response parsed; an empty goods list still reports success.
        EventBus.post(new GPGoodsListHandler.Result(sender, ObjectUtils.isAllNotNull(rsp), 0, payModelList));
    }


    public static class Result extends BaseResult {
        public List<GiftPayModel> giftPayModelList;

        protected Result(Object sender, boolean flag, int errorCode) {
            super(sender, flag, errorCode);
        }

        protected Result(Object sender, boolean flag, int errorCode, List<GiftPayModel> giftPayModelList) {
            super(sender, flag, errorCode);
            this.giftPayModelList = giftPayModelList;
        }
    }
}
