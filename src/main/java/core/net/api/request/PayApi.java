package core.net.api.request;

import com.lanvalix.library.pay.mico.utils.GiftPayModel;
import com.lanvalix.library.pay.mico.utils.ProductType;
import com.lanvalix.library.pay.mico.utils.PurchaseType;
import com.lanvalix.md.pay.model.GoodsDesc;
import com.lanvalix.md.pay.model.PayType;
import com.lanvalix.model.protobuf.PbPay;
import com.lanvalix.md.pay.utils.JustPay;
import com.lanvalix.webpay.handler.DeliverReqHandler;
import com.lanvalix.webpay.handler.GPGoodsListHandler;
import com.lanvalix.webpay.handler.GoodsListHandler;
import com.lanvalix.webpay.handler.OrderReqHandler;
import com.lanvalix.webpay.handler.PayTypeHandler;

import ixdevik.service.api.MiniSockService;

/**
 * Asks the socket server about paying for coins: the pay types, the goods of each, orders for them
 * and their delivery.
 * Each reply is posted by its handler as a Result for the given page tag.
 */
public class PayApi {

    public static final int CMD_PAY_TYPES = 0x0B01;
    public static final int CMD_GOODS_LIST = 0x0B02;
    public static final int CMD_ORDER = 0x0B03;
    public static final int CMD_DELIVER = 0x0B04;
    public static final int CMD_DISCOUNT = 0x0B05;

    /** The goods sold through Google Play. */
    public static void requestGoodsList(Object pageTag) {
        MiniSockService.requestSock(CMD_GOODS_LIST, goodsListReq(PayType.GooglePay.value), new GPGoodsListHandler(pageTag));
    }

    /** The goods sold through a third-party pay type. */
    public static void requestGoodsList(Object pageTag, int payType) {
        MiniSockService.requestSock(CMD_GOODS_LIST, goodsListReq(payType), new GoodsListHandler(pageTag, payType));
    }

    /** An order for third-party goods; its reply names the page where it is paid. */
    public static void requestOrder(Object pageTag, int payType, GoodsDesc goods) {
        String goodsId = String.valueOf(goods.id);
        byte[] req = PbPay.OrderReq.newBuilder().setPayType(payType).setGoodsId(goodsId)
                .setSku(goods.sku == null ? "" : goods.sku).build().toByteArray();
        MiniSockService.requestSock(CMD_ORDER, req,
                new OrderReqHandler(pageTag, 0, payType, goodsId, goods.sku, null, null, null, goods.sourceType));
    }

    /** An order for Google Play goods; its Result carries the product to buy in the store. */
    public static void requestOrder(Object pageTag, int payType, String goodsId, String sku, PurchaseType purchaseType,
                                    ProductType productType, GiftPayModel model, int source) {
        byte[] req = PbPay.OrderReq.newBuilder().setPayType(payType).setGoodsId(goodsId == null ? "" : goodsId)
                .setSku(sku == null ? "" : sku).build().toByteArray();
        MiniSockService.requestSock(CMD_ORDER, req,
                new OrderReqHandler(pageTag, 0, payType, goodsId, sku, purchaseType, productType, model, source));
    }

    /** Asks for the coins of an order the store says is paid. */
    public static void requestDeliver(Object pageTag, String orderId, String purchaseToken) {
        byte[] req = PbPay.DeliverReq.newBuilder().setOrderId(orderId).setPayType(PayType.GooglePay.value)
                .setPurchaseToken(purchaseToken == null ? "" : purchaseToken).build().toByteArray();
        MiniSockService.requestSock(CMD_DELIVER, req, new DeliverReqHandler(pageTag, PayType.GooglePay.value));
    }

    /** The pay types offered; the Result hands the JustPay back to the one who opens the recharge page. */
    public static void requestPayTypes(Object pageTag, JustPay justPay) {
        MiniSockService.requestSock(CMD_PAY_TYPES, PbPay.PayTypeReq.getDefaultInstance().toByteArray(),
                new PayTypeHandler(pageTag, justPay));
    }

    private static byte[] goodsListReq(int payType) {
        return PbPay.GoodsListReq.newBuilder().setPayType(payType).build().toByteArray();
    }
}
