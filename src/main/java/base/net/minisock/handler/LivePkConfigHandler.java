/*
 * Turns the reply to a PK-config request into a Result that says whether the presenter's room is
 * in a PK now. onSuccess parses the bytes with MinisockPkParser and posts success and code from
 * the reply's head. A reply that does not parse goes through onError with code 0, so listeners get
 * the same Result type for parse failures and for server answers.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.pk.PkInOperationRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockPkParser;

/** Whether the presenter's room is in a PK now (PkRequests.fetchPkConfig). */
public class LivePkConfigHandler extends MinisockHandler {

    public LivePkConfigHandler(Object owner) {
        super(owner, "pkConfig");
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        PkInOperationRsp rsp = MinisockPkParser.parseInOperationRsp(data);
        // The log text is built before the null check, so a reply that does not parse logs an
        // empty string instead of reading fields of a null rsp.
        log(rsp == null ? "" : toLogString(rsp.rspHead) + rsp.inPk);
        if (rsp == null) {
            onError(0);
        } else {
            new Result(owner, rsp.rspHead.isSuccess(), rsp.rspHead.code, rsp).post();
        }
    }

    public static class Result extends BaseResult {
        public final PkInOperationRsp rsp;

        public Result(Object owner, boolean flag, int errorCode, PkInOperationRsp rsp) {
            super(owner, flag, errorCode);
            this.rsp = rsp;
        }
    }
}
