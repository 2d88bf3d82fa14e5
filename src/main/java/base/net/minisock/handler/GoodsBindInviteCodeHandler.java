/*
 * Parses an invite-code binding reply and posts it in a Result. The flag only reports whether the
 * parser produced a reply, so receivers must read rsp's head for the real outcome.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.goods.BindInviteCodeRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockGoodsParser;

/**
 * Posts the outcome of binding an invite code; the reply's head tells why a code was refused.
 */
public class GoodsBindInviteCodeHandler extends MinisockHandler {

    public GoodsBindInviteCodeHandler(Object sender) {
        super(sender);
    }

    @Override
    protected void onError(int errorCode) {
        new Result(sender, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] payload) {
        BindInviteCodeRsp rsp = MinisockGoodsParser.parseBindInviteCode(payload);
        // errorCode is always 0 on this path. A null parse gives flag false and a null rsp.
        new Result(sender, rsp != null, 0, rsp).post();
    }

    public static class Result extends BaseResult {
        public BindInviteCodeRsp rsp;

        public Result(Object sender, boolean flag, int errorCode, BindInviteCodeRsp rsp) {
            super(sender, flag, errorCode);
            this.rsp = rsp;
        }
    }
}
