/*
 * Parses an invite code reply with MinisockGoodsParser and posts it. The flag only says whether
 * the parser returned a reply, and onError posts a Result with no reply.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.goods.InviteCodeRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockGoodsParser;

/**
 * Posts a GS user's invite code.
 */
public class GoodsInviteCodeHandler extends MinisockHandler {

    public GoodsInviteCodeHandler(Object sender) {
        super(sender);
    }

    @Override
    protected void onError(int errorCode) {
        new Result(sender, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] payload) {
        InviteCodeRsp rsp = MinisockGoodsParser.parseInviteCode(payload);
        // A parsed reply with a failed head still sets flag true, so the receiver must check
        // getInviteCodeRsp itself. errorCode is 0 on this path.
        new Result(sender, rsp != null, 0, rsp).post();
    }

    public static class Result extends BaseResult {
        public InviteCodeRsp getInviteCodeRsp;

        public Result(Object sender, boolean flag, int errorCode, InviteCodeRsp rsp) {
            super(sender, flag, errorCode);
            this.getInviteCodeRsp = rsp;
        }
    }
}
