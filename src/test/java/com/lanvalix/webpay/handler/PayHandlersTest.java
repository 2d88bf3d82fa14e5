/*
 * Drives the pay commands through SocketTestSupport. Each request made through PayApi or
 * DiscountApi runs under a tag, and the test gets back that handler's Result to check. The steps
 * are chained: the third goods entry of the PayPal list feeds the order request, and the order's
 * id feeds a deliver request built by hand. Nothing is paid between ordering and delivering, so
 * the deliver reply must carry the not-paid code.
 */
package com.lanvalix.webpay.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvalix.md.pay.model.GoodsDesc;
import com.lanvalix.md.pay.model.PayType;
import com.lanvalix.model.protobuf.PbPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.socket.PayState;
import core.net.api.request.PayApi;
import ixdevik.micosocket.SocketTestSupport;
import lib.pay.api.discount.DiscountApi;

/** The coin shop over the socket: goods lists, an order and its pay page, delivery of an unpaid order, the discount. */
@RunWith(RobolectricTestRunner.class)
public class PayHandlersTest {

    @Test
    public void goodsAreOrderedButAnUnpaidOrderIsNotDelivered() throws Exception {
        // The Google Play list is fetched with only a tag. The check on entry 1 pins the order of
        // the list as well as its size.
        GPGoodsListHandler.Result google = SocketTestSupport.call("gp", () -> PayApi.requestGoodsList("gp"));
        assertEquals(3, google.giftPayModelList.size());
        assertEquals("coins_600", google.giftPayModelList.get(1).googleId);

        int payPal = PayType.PayPalCheckout.value;
        GoodsListHandler.Result list = SocketTestSupport.call("tp", () -> PayApi.requestGoodsList("tp", payPal));
        assertTrue(list.isFixedPrice);
        GoodsDesc goods = list.goodsDescEntityList.get(2);
        assertEquals(payPal, goods.sourceType);

        // The order is given the same GoodsDesc object taken from the list, so the expected sku
        // ties back to that list entry.
        OrderReqHandler.Result order = SocketTestSupport.call("order", () -> PayApi.requestOrder("order", payPal, goods));
        assertTrue(order.flag);
        assertEquals("coins_1300", order.sku);
        assertTrue(order.orderUrl.endsWith("/pay/" + order.orderId));

        PbPay.DeliverReq deliver = PbPay.DeliverReq.newBuilder().setOrderId(order.orderId).setPayType(payPal).build();
        // Unlike the other steps, delivery goes through request. It takes the command constant,
        // the protobuf message and a handler built here with the same tag and pay type as the
        // message.
        DeliverReqHandler.Result delivered = SocketTestSupport.request(PayApi.CMD_DELIVER, deliver, "deliver",
                new DeliverReqHandler("deliver", payPal));
        assertEquals(PayState.CODE_NOT_PAID, delivered.headEntity.code);

        PayDiscountHandler.Result discount = SocketTestSupport.call("discount", () -> DiscountApi.requestDiscount("discount"));
        assertFalse(discount.discountRsp.discountText.isEmpty());
    }
}
