package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import com.lanvalix.local.store.wallet.MedalEventReporter;
import base.syncbox.model.live.goods.PriceQueryRsp;
import base.syncbox.model.live.goods.UserNobleGoods;
import com.lanvalix.md.mall.helper.GoodsHelper;

import java.util.HashSet;
import java.util.Set;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockGoodsParser;

/**
 * Posts the prices of a kind of goods; the flag is set only for a reply whose head succeeded. The
 * buyer's silver coins and game coins that the reply tells are kept (GameCoinUpdateEvent), and
 * the goods of the kind that he holds (GoodsHelper).
 */
public class GoodsPriceQueryHandler extends MinisockHandler {

    private final int goodsKind;
    private final long reqId;

    public GoodsPriceQueryHandler(Object sender, int goodsKind) {
        this(sender, goodsKind, 0);
    }

    public GoodsPriceQueryHandler(Object sender, int goodsKind, long reqId) {
        super(sender);
        this.goodsKind = goodsKind;
        this.reqId = reqId;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(sender, false, errorCode, goodsKind, null).setReqId(reqId).post();
    }

    @Override
    public void onSuccess(byte[] payload) {
        PriceQueryRsp rsp = MinisockGoodsParser.parsePriceQuery(payload);
        log(rsp);
        if (rsp != null && rsp.userInfo != null) {
            MedalEventReporter.setSilverCoin(rsp.userInfo.silverCoin);
            MedalEventReporter.setGameCoin(rsp.userInfo.gameCoin);
            GameCoinUpdateEvent.post();
        }
        if (rsp != null && rsp.rspHead.isSuccess() && rsp.userGoodsInfo != null) {
            Set<Integer> held = new HashSet<>();
            for (UserNobleGoods goods : rsp.userGoodsInfo.goodsList) {
                held.add(goods.goodsCode);
            }
            GoodsHelper.setHeldGoods(goodsKind, held);
        }
        new Result(sender, rsp != null && rsp.rspHead.isSuccess(), 0, goodsKind, rsp).setReqId(reqId).post();
    }

    public static class Result extends BaseResult {
        /** the kind of goods asked for (GoodsKind.code) */
        public int goodsKind;
        /** the request id that GoodsApi.queryPrices returned (0: none) */
        public long reqId;
        public PriceQueryRsp priceQueryRsp;

        public Result(Object sender, boolean flag, int errorCode, int goodsKind, PriceQueryRsp priceQueryRsp) {
            super(sender, flag, errorCode);
            this.goodsKind = goodsKind;
            this.priceQueryRsp = priceQueryRsp;
        }

        Result setReqId(long reqId) {
            this.reqId = reqId;
            return this;
        }
    }
}
