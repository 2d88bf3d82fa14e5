package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.linkmic.CallResultRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockLinkParser;

/**
 * The answer to a viewer's reply to a link-mic invite (isRequest: to the presenter taking the
 * viewer's own request): whether the viewer joined, and the link it then publishes.
 */
public class LiveSytaToRespondInviteHandler extends MinisockHandler {

    private final boolean isRequest;

    public LiveSytaToRespondInviteHandler(Object owner, boolean isRequest) {
        super(owner, "respondInvite");
        this.isRequest = isRequest;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null, isRequest).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        CallResultRsp rsp = MinisockLinkParser.parseCallResultRsp(data);
        log(rsp);
        if (rsp == null) {
            onError(0);
        } else {
            new Result(owner, rsp.rspHead.isSuccess(), rsp.rspHead.code, rsp, isRequest).post();
        }
    }

    public static class Result extends BaseResult {
        public final CallResultRsp respondInviteResultRsp;
        public final boolean isRequest;

        public Result(Object owner, boolean flag, int errorCode, CallResultRsp respondInviteResultRsp, boolean isRequest) {
            super(owner, flag, errorCode);
            this.respondInviteResultRsp = respondInviteResultRsp;
            this.isRequest = isRequest;
        }
    }
}
