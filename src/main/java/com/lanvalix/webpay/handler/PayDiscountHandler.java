/*
 * Parses a discount reply and posts it on the event bus in a Result. Success is true only when
 * parsing produced a response; socket errors post a Result with the error code and no discountRsp.
 */
package com.lanvalix.webpay.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;

import com.lanvalix.library.pay.mico.utils.DiscountRsp;
import com.lanvalix.event.bus.EventBus;

import support.net.minisock.MinisockHandler;
import lib.socket.core.parser.MessageParser;

public class PayDiscountHandler extends MinisockHandler {
    public PayDiscountHandler(Object sender) {
        super(sender);
    }

    @Override
    protected void onError(int errorCode) {
        EventBus.post(new PayDiscountHandler.Result(sender, false, errorCode));
    }

    @Override
    public void onSuccess(byte[] payload) {
        DiscountRsp rsp = MessageParser.parseDiscount(payload);
        EventBus.post(new PayDiscountHandler.Result(sender, ObjectUtils.isAllNotNull(rsp), 0, rsp));
    }

    /**
     * Declared as an inner class, so each Result is created through an enclosing
     * PayDiscountHandler instance.
     */
    public class Result extends BaseResult {

        public DiscountRsp discountRsp;

        protected Result(Object sender, boolean flag, int errorCode, DiscountRsp rsp) {
            super(sender, flag, errorCode);
            this.discountRsp = rsp;
        }

        public Result(Object sender, boolean flag, int errorCode) {
            super(sender, flag, errorCode);
        }
    }
}
