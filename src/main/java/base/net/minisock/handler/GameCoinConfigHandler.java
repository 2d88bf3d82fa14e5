/*
 * Parses a game coin config reply with MinisockGoodsParser and posts a Result whose flag and
 * payload depend on the reply's head. onError posts the same Result type with no payload.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.goods.GameCoinCfgRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockGoodsParser;

/**
 * Posts the game coin settings (transfers); a failed or unreadable reply carries none.
 */
public class GameCoinConfigHandler extends MinisockHandler {

    public GameCoinConfigHandler(Object sender) {
        super(sender);
    }

    @Override
    protected void onError(int errorCode) {
        new Result(sender, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] payload) {
        GameCoinCfgRsp rsp = MinisockGoodsParser.parseGameCoinCfg(payload);
        // ok is false both when parsing gives null and when the head reports failure. In either
        // case errorCode stays 0 and gameCoinCfgRsp is null, so the Result cannot tell a refused
        // reply from an unreadable one.
        boolean ok = rsp != null && rsp.rspHead.isSuccess();
        new Result(sender, ok, 0, ok ? rsp : null).post();
    }

    public static class Result extends BaseResult {
        public GameCoinCfgRsp gameCoinCfgRsp;

        public Result(Object sender, boolean flag, int errorCode, GameCoinCfgRsp rsp) {
            super(sender, flag, errorCode);
            this.gameCoinCfgRsp = rsp;
        }
    }
}
