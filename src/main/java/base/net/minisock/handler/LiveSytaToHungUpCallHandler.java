/*
 * Turns the reply to the presenter's hang-up of a linked or invited user into a posted Result.
 * MinisockLinkParser parses a HungupCallRsp, and success and code come from its head. A reply that
 * does not parse becomes an onError Result with code 0 and a null rsp.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.linkmic.HungupCallRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockLinkParser;

/** The answer to the presenter's hang-up of a linked or invited user (uid). */
public class LiveSytaToHungUpCallHandler extends MinisockHandler {

    /**
     * Kept from the request so that both error and success Results name the hung-up user, even
     * when the reply cannot be read.
     */
    private final long uid;

    public LiveSytaToHungUpCallHandler(Object owner, long uid) {
        super(owner, "hungUpCall");
        this.uid = uid;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null, uid).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        HungupCallRsp rsp = MinisockLinkParser.parseHungupCallRsp(data);
        log(rsp == null ? "" : toLogString(rsp.rspHead) + rsp.detail);
        if (rsp == null) {
            onError(0);
        } else {
            new Result(owner, rsp.rspHead.isSuccess(), rsp.rspHead.code, rsp, uid).post();
        }
    }

    public static class Result extends BaseResult {
        public final HungupCallRsp callHungupRsp;
        public final long uid;

        public Result(Object owner, boolean flag, int errorCode, HungupCallRsp callHungupRsp, long uid) {
            super(owner, flag, errorCode);
            this.callHungupRsp = callHungupRsp;
            this.uid = uid;
        }
    }
}
