/*
 * Parses a goods action reply and posts a Result that echoes the goods id and action given at
 * construction, so the receiver can tell which request it answers. Success is read from a head
 * code of 0, and expiry details are attached only when the reply carries a remaining count.
 */
package base.net.minisock.handler;

import com.lanvalix.model.protobuf.PbGoods;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.goods.GoodsActionRsp;
import base.syncbox.model.live.goods.GoodsExpiryInfo;
import base.syncbox.model.live.goods.GoodsId;
import support.net.minisock.MinisockHandler;

/**
 * Posts the outcome of putting goods to use or stopping them (GoodsAction), with the goods, the
 * action and the goods' name.
 */
public class GoodsActionHandler extends MinisockHandler {

    /**
     * goodsId and action are captured once per request and copied into every Result, whether it
     * succeeds or fails.
     */
    private final GoodsId goodsId;
    private final int action;

    public GoodsActionHandler(Object sender, GoodsId goodsId, int action) {
        super(sender);
        this.goodsId = goodsId;
        this.action = action;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(sender, false, errorCode, goodsId, action, null).post();
    }

    @Override
    public void onSuccess(byte[] payload) {
        try {
            PbGoods.GoodsActionRsp rsp = PbGoods.GoodsActionRsp.parseFrom(payload);
            // Any nonzero code gives flag false and is passed on as errorCode, but the title and
            // goodsActionRsp are still filled from the parsed reply.
            boolean ok = rsp.getRspHead().getCode() == 0;
            Result result = new Result(sender, ok, rsp.getRspHead().getCode(), goodsId, action, rsp.getTitle());
            // goodsActionRsp is set for every parsed reply, even a refused one. Only the
            // expiryInfo inside it may stay unset.
            result.goodsActionRsp = new GoodsActionRsp();
            // expireNum and expireUnit are read only when remainCount is present, so a reply
            // without it yields no expiry info at all.
            if (rsp.hasRemainCount()) {
                GoodsExpiryInfo expiryInfo = new GoodsExpiryInfo();
                expiryInfo.remainCount = rsp.getRemainCount();
                expiryInfo.expireNum = rsp.getExpireNum();
                expiryInfo.expireUnit = rsp.getExpireUnit();
                result.goodsActionRsp.expiryInfo = expiryInfo;
            }
            result.post();
        } catch (Exception e) {
            // A parse failure is reported as -1, with a null title and no goodsActionRsp.
            onError(-1);
        }
    }

    public static class Result extends BaseResult {
        public final GoodsId goodsId;
        public final int mAction;
        public final String goodsTitle;
        /** For goods used up: how many remain (null on an error). */
        public GoodsActionRsp goodsActionRsp;

        public Result(Object sender, boolean flag, int errorCode, GoodsId goodsId, int action, String goodsTitle) {
            super(sender, flag, errorCode);
            this.goodsId = goodsId;
            this.mAction = action;
            this.goodsTitle = goodsTitle;
        }
    }
}
