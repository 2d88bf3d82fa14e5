/*
 * Parses the reply to a PK send request and posts a Result tagged with the PK type given at
 * construction. For a valid reply, both the success flag and the error code come from the reply
 * itself, so a valid reply can still post a failure. onError posts a failed Result with the given
 * code and no reply.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.pk.PkSendRsp;
import com.live.pk.model.PkType;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

public class LivePkSendFriendOr2v2Handler extends MinisockHandler {
    /**
     * This PK type is copied into every Result, whether it reports success or failure.
     */
    private PkType pkType;

    public LivePkSendFriendOr2v2Handler(Object owner, String tag, PkType pkType) {
        super(owner, tag);
        this.pkType = pkType;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null, pkType).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        PkSendRsp rsp = MinisockAvParser.parsePkSendResult(extensionValue);

        // An invalid reply logs an empty string, which keeps the result and error code calls away
        // from it.
        log(ObjectUtils.isValid(rsp) ? "RspHeadResultCode:" + rsp.resultCode() + ",errorcode:" + rsp.errorCode() : "");
        // When the reply is not valid, a failed Result without a reply is posted.
        if (ObjectUtils.isValid(rsp)) {
            // Success and error code are read through isSuccess and errorCode on the reply, not
            // from the transport layer.
            new Result(owner, rsp.isSuccess(), rsp.errorCode(), rsp, pkType).post();
        } else {
            new Result(owner, false, 0, null, pkType).post();
        }
    }

    public static class Result extends BaseResult {

        public PkSendRsp rsp;
        public PkType pkType;

        public Result(Object owner, boolean success, int errorCode, PkSendRsp rsp, PkType pkType) {
            super(owner, success, errorCode);
            this.rsp = rsp;
            this.pkType = pkType;
        }
    }
}
