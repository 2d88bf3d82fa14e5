package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import com.lanvalix.local.store.wallet.MedalEventReporter;
import base.syncbox.model.live.goods.PriceQueryRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockGoodsParser;

/**
 * Posts the prices of a kind of goods; the flag is set only for a reply whose head succeeded. The
 * buyer's silver coins and game coins that the reply tells are kept (GameCoinUpdateEvent).
 */
public class GoodsPriceQueryHandler extends MinisockHandler {

    public GoodsPriceQueryHandler(Object sender) {
        super(sender);
    }

    @Override
    protected void onError(int errorCode) {
        new Result(sender, false, errorCode, null).post();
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
        new Result(sender, rsp != null && rsp.rspHead.isSuccess(), 0, rsp).post();
    }

    public static class Result extends BaseResult {
        public PriceQueryRsp priceQueryRsp;

        public Result(Object sender, boolean flag, int errorCode, PriceQueryRsp priceQueryRsp) {
            super(sender, flag, errorCode);
            this.priceQueryRsp = priceQueryRsp;
        }
    }
}
