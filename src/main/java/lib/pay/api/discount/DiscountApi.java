package lib.pay.api.discount;

import com.lanvalix.model.protobuf.PbPay;
import com.lanvalix.webpay.handler.PayDiscountHandler;

import core.net.api.request.PayApi;
import ixdevik.service.api.MiniSockService;

/**
 * Asks the socket server for the current recharge discount; the reply is posted as a
 * {@link PayDiscountHandler.Result} for the page tag.
 */
public class DiscountApi {

    public static void requestDiscount(Object pageTag) {
        MiniSockService.requestSock(PayApi.CMD_DISCOUNT, PbPay.DiscountReq.getDefaultInstance().toByteArray(),
                new PayDiscountHandler(pageTag));
    }
}
