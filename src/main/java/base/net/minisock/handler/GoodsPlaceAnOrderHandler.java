/*
 * Parses a purchase reply and posts a Result that echoes the goods id and renew flag given at
 * construction. placeAnOrderRsp is never null: on error or an unreadable reply, a fresh empty
 * PlaceAnOrderRsp is posted instead. Receivers can read it without a null check but must look at
 * the flag.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.goods.GoodsId;
import base.syncbox.model.live.goods.PlaceAnOrderRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockGoodsParser;

/**
 * Posts the outcome of buying goods, with the goods and whether it renewed them; the reply's head
 * tells whether the purchase went through.
 */
public class GoodsPlaceAnOrderHandler extends MinisockHandler {

    private final GoodsId goodsId;
    private final boolean renew;

    public GoodsPlaceAnOrderHandler(Object sender, GoodsId goodsId, boolean renew) {
        super(sender);
        this.goodsId = goodsId;
        this.renew = renew;
    }

    @Override
    protected void onError(int errorCode) {
        // A new empty reply is posted rather than null, the same way onSuccess handles a null
        // parse.
        new Result(sender, false, errorCode, goodsId, renew, new PlaceAnOrderRsp()).post();
    }

    @Override
    public void onSuccess(byte[] payload) {
        PlaceAnOrderRsp rsp = MinisockGoodsParser.parsePlaceOrder(payload);
        log(rsp);
        // The flag only reports that parsing succeeded, and errorCode is 0 here. Whether the
        // purchase went through is in the reply's own head.
        new Result(sender, rsp != null, 0, goodsId, renew, rsp == null ? new PlaceAnOrderRsp() : rsp).post();
    }

    public static class Result extends BaseResult {
        public GoodsId goodsId;
        public boolean renew;
        public PlaceAnOrderRsp placeAnOrderRsp;

        public Result(Object sender, boolean flag, int errorCode, GoodsId goodsId, boolean renew, PlaceAnOrderRsp rsp) {
            super(sender, flag, errorCode);
            this.goodsId = goodsId;
            this.renew = renew;
            this.placeAnOrderRsp = rsp;
        }
    }
}
