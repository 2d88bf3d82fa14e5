/*
 * Turns the reply listing the link room's skins into a posted Result. MinisockLinkParser parses a
 * CallSkinListRsp, and success and code come from its head. A reply that does not parse becomes an
 * onError Result with code 0 and a null rsp.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.linkmic.CallSkinListRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockLinkParser;

/** The link room's skins the presenter can pick from. */
public class LiveSytaToSkinListHandler extends MinisockHandler {

    public LiveSytaToSkinListHandler(Object owner) {
        super(owner, "skinList");
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        CallSkinListRsp rsp = MinisockLinkParser.parseCallSkinListRsp(data);
        log(rsp == null ? "" : toLogString(rsp.rspHead) + sizeOf(rsp.skins));
        if (rsp == null) {
            onError(0);
        } else {
            // The whole CallSkinListRsp is passed on, with its skins list, even when the head
            // reports failure.
            new Result(owner, rsp.rspHead.isSuccess(), rsp.rspHead.code, rsp).post();
        }
    }

    public static class Result extends BaseResult {
        public final CallSkinListRsp CallSkinListRsp;

        public Result(Object owner, boolean flag, int errorCode, CallSkinListRsp callSkinListRsp) {
            super(owner, flag, errorCode);
            this.CallSkinListRsp = callSkinListRsp;
        }
    }
}
