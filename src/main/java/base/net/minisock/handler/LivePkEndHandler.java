/*
 * Turns the reply to a presenter's end-PK request into a posted Result. A parsed reply posts
 * success and code from its head. A reply that does not parse is sent through onError with code 0,
 * and that Result has a null rsp.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.pk.PkEndRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockPkParser;

/** The answer to a presenter ending the PK. */
public class LivePkEndHandler extends MinisockHandler {

    public LivePkEndHandler(Object owner) {
        super(owner, "endPk");
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        PkEndRsp rsp = MinisockPkParser.parseEndRsp(data);
        log(rsp == null ? "" : toLogString(rsp.rspHead));
        if (rsp == null) {
            onError(0);
        } else {
            // The whole PkEndRsp is passed on, not just its head, so listeners can read more than
            // the outcome.
            new Result(owner, rsp.rspHead.isSuccess(), rsp.rspHead.code, rsp).post();
        }
    }

    public static class Result extends BaseResult {
        public final PkEndRsp rsp;

        public Result(Object owner, boolean flag, int errorCode, PkEndRsp rsp) {
            super(owner, flag, errorCode);
            this.rsp = rsp;
        }
    }
}
