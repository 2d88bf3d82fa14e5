/*
 * Parses the list of available pay types and posts it on the event bus with the response head. The
 * JustPay object given at construction is handed back unchanged, so the subscriber receives it
 * alongside the list. Socket errors post a Result with only the error code.
 */
package com.lanvalix.webpay.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;

import com.lanvalix.md.pay.model.PayTypeEntity;
import com.lanvalix.md.pay.model.PayTypeRsp;
import com.lanvalix.md.pay.utils.JustPay;
import com.lanvalix.event.bus.EventBus;

import support.net.minisock.MinisockHandler;
import lib.socket.core.parser.MessageParser;
import lib.socket.core.entity.RspHeadEntity;

import java.util.ArrayList;
import java.util.List;

public class PayTypeHandler extends MinisockHandler {
    JustPay justPay;

    public PayTypeHandler(Object sender, JustPay justPay) {
        super(sender);
        this.justPay = justPay;
    }

    @Override
    protected void onError(int errorCode) {
        EventBus.post(new PayTypeHandler.Result(sender, false, errorCode));
    }

    @Override
    public void onSuccess(byte[] payload) {
        List<PayTypeEntity> lists = new ArrayList<>();
        PayTypeRsp rsp = MessageParser.parsePayType(payload);
        // lists stays empty when the response is missing or carries no pay types.
        if (ObjectUtils.isAllNotNull(rsp) && !ObjectUtils.isEmptyCollection(rsp.payTypeList)) {
            lists.addAll(rsp.payTypeList);
        }
        RspHeadEntity headReply = ObjectUtils.isNull(rsp) ? null : rsp.headEntity;
        // Success requires a head that reports success. A null rsp gives a null head and false,
        // and a head whose isSuccess is false also gives false even if lists is filled.
        boolean flag = !(ObjectUtils.isNull(headReply) || !headReply.isSuccess());
        // errorCode is always 0 here; the server's code, if any, is only in headEntity.
        EventBus.post(new PayTypeHandler.Result(sender, flag, 0, headReply, lists, justPay));
    }

    public static class Result extends BaseResult {

        public RspHeadEntity headEntity;
        public List<PayTypeEntity> payTypeEntityList;
        public JustPay justPay;

        protected Result(Object sender, boolean flag, int errorCode, RspHeadEntity headReply, List<PayTypeEntity> lists, JustPay justPay) {
            super(sender, flag, errorCode);
            this.headEntity = headReply;
            this.payTypeEntityList = lists;
            this.justPay = justPay;
        }

        protected Result(Object sender, boolean flag, int errorCode) {
            super(sender, flag, errorCode);
        }
    }
}
