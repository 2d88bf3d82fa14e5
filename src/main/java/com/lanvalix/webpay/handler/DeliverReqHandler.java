/*
 * Handles the socket reply to a deliver request and publishes a DeliverReqHandler.Result tagged
 * with the sender and the payType given at construction, so subscribers can match it. Failures are
 * logged and carry the socket error code; on success only the response head is parsed.
 */
package com.lanvalix.webpay.handler;

import base.okhttp.utils.BaseResult;

import com.lanvalix.library.pay.mico.utils.PayLogger;
import com.lanvalix.event.bus.EventBus;

import support.net.minisock.MinisockHandler;
import lib.socket.core.parser.MessageParser;
import lib.socket.core.entity.RspHeadEntity;

public class DeliverReqHandler extends MinisockHandler {
    public int payType;

    public DeliverReqHandler(Object sender, int payType) {
        super(sender);
        this.payType = payType;
    }

    @Override
    protected void onError(int errorCode) {
        PayLogger.d("DeliverReqHandler.onError: " + errorCode);
        EventBus.post(new DeliverReqHandler.Result(sender, false, errorCode));
    }

    @Override
    public void onSuccess(byte[] payload) {
        RspHeadEntity headReply = MessageParser.parseRspHead(payload);
        // Success is set to true whatever the head says; subscribers must inspect headEntity for
        // the server's own outcome.
        DeliverReqHandler.Result result = new DeliverReqHandler.Result(sender, true, 0);
        result.headEntity = headReply;
        result.payType = payType;

        PayLogger.d("DeliverReqHandler.onSuccess: " + result.toString());
        result.post();
    }


    public static class Result extends BaseResult {
        public RspHeadEntity headEntity;
        public int payType;

        protected Result(Object sender, boolean flag, int errorCode) {
            super(sender, flag, errorCode);
        }

        @Override
        public String toString() {
            return ("DeliverReqHandler.Result{" +
                    "headEntity=" + headEntity +
                    ",payType=" + payType +
                    "}");
        }

    }

}
