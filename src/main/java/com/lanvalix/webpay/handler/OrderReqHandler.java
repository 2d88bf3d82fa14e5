/*
 * Handles the reply to an order request. The constructor stores the request's pay type, goods id,
 * SKU, gift model and source. onSuccess copies them, together with the parsed order id, URL,
 * email, token and extra data, into a Result posted on the event bus. Google Pay orders also get a
 * ProductIdResult for the store purchase step. Every failure posts a Result with success false and
 * none of the order fields.
 */
package com.lanvalix.webpay.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;

import com.lanvalix.library.pay.mico.utils.GiftPayModel;
import com.lanvalix.library.pay.mico.utils.ProductIdResult;
import com.lanvalix.library.pay.mico.utils.ProductType;
import com.lanvalix.library.pay.mico.utils.PurchaseType;
import com.lanvalix.md.pay.model.PayType;
import com.lanvalix.md.pay.model.OrderRsp;
import com.lanvalix.event.bus.EventBus;

import support.net.minisock.MinisockHandler;
import lib.socket.core.parser.MessageParser;
import lib.socket.core.entity.RspHeadEntity;

public class OrderReqHandler extends MinisockHandler {
    private long toUid;
    private boolean isGooglePay;
    private String goodsIdValue;
    private String skuValue;
    private PurchaseType purchaseType;
    private ProductType productType;
    private int payTypeValue;
    private GiftPayModel giftModel;
    private int sourceValue;

    public OrderReqHandler(Object sender, long toUid, int payType, String goodsIdValue, String skuValue,
                           PurchaseType purchaseType, ProductType productType, GiftPayModel giftModel, int sourceValue) {
        super(sender);
        // Decided once by comparing the raw pay type with PayType.GooglePay.value; onSuccess uses
        // it to decide whether to build productIdResult.
        this.isGooglePay = payType == PayType.GooglePay.value;
        this.toUid = toUid;
        this.goodsIdValue = goodsIdValue;
        this.skuValue = skuValue;
        this.purchaseType = purchaseType;
        this.productType = productType;
        this.payTypeValue = payType;
        this.giftModel = giftModel;
        this.sourceValue = sourceValue;
    }

    @Override
    protected void onError(int errorCode) {
        EventBus.post(new OrderReqHandler.Result(sender, false, errorCode));
    }

    @Override
    public void onSuccess(byte[] payload) {
        OrderRsp rsp = MessageParser.parseOrder(payload);
        if (ObjectUtils.isAllNotNull(rsp)) {
            OrderReqHandler.Result result = new OrderReqHandler.Result(sender, true, 0);
            result.rspHeadEntity = rsp.headEntity;
            result.orderId = rsp.orderId;
            result.orderUrl = rsp.orderUrl;
            result.payType = payTypeValue;
            result.goodsId = goodsIdValue;
            result.sku = skuValue;
            result.extraData = rsp.extraData;
            result.email = rsp.email;
            result.clientToken = rsp.clientToken;
            result.model = giftModel;
            result.source = sourceValue;

            // A parsed reply whose head reports failure is replaced by a fresh failed Result
            // carrying the head's code, so the fields copied above never reach subscribers.
            if (result.rspHeadEntity != null && !result.rspHeadEntity.isSuccess()) {
                EventBus.post(new OrderReqHandler.Result(sender, false, result.rspHeadEntity.code));
                return;
            }

            if (isGooglePay) {
                // The SKU, the server's order id and the purchase and product types go into
                // ProductIdResult, with toUid set afterwards; for other pay types productIdResult
                // stays null.
                result.productIdResult = new ProductIdResult(sender, true, 0, skuValue, rsp.orderId, purchaseType, productType);
                result.productIdResult.toUid = toUid;
            }

            EventBus.post(result);

        } else {
            // An unparsable reply has no server code, so errorCode is 0 here, the same value a
            // success uses.
            EventBus.post(new OrderReqHandler.Result(sender, false, 0));
        }
    }

    public static class Result extends BaseResult {
        public RspHeadEntity rspHeadEntity;
        public String orderId;
        public String orderUrl;
        public String goodsId;
        public String sku;
        public String extraData;
        public String email;
        public String clientToken;
        /**
         * Set only for Google Pay orders.
         */
        public ProductIdResult productIdResult;
        public GiftPayModel model;

        /**
         * Echoes the pay type passed to the handler, not a value from the reply.
         */
        public int payType;
        public int source;

        protected Result(Object sender, boolean flag, int errorCode) {
            super(sender, flag, errorCode);
        }

        @Override
        public String toString() {
            // model and source are not included in the string.
            return ("OrderReqHandler.Result{" +
                    "rspHeadEntity=" + rspHeadEntity +
                    ",orderId=" + '\'' + orderId + '\'' +
                    ",orderUrl=" + '\'' + orderUrl + '\'' +
                    ",goodsId=" + '\'' + goodsId + '\'' +
                    ",sku=" + '\'' + sku + '\'' +
                    ",extraData=" + '\'' + extraData + '\'' +
                    ",email=" + '\'' + email + '\'' +
                    ",clientToken=" + '\'' + clientToken + '\'' +
                    ",productIdResult=" + productIdResult +
                    ",payType=" + payType +
                    ",}");
        }
    }
}
