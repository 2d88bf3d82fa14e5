package base.net.minisock.handler;

import com.lanvalix.model.protobuf.PbLive;

import base.okhttp.utils.BaseResult;
import support.net.minisock.MinisockHandler;

/** The presenter's custom push config reply: may a push be written now (status 0). */
public class LivePresenterCstmPushConfigHandler extends MinisockHandler {

    /** The request's id (its send time), echoed so the asker can match and age the reply. */
    private final long reqId;

    public LivePresenterCstmPushConfigHandler(Object owner, long reqId) {
        super(owner, "presenter custom push config");
        this.reqId = reqId;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, reqId, null).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        CstmPushConfig config = null;
        try {
            PbLive.CstmPushConfigRsp rsp = PbLive.CstmPushConfigRsp.parseFrom(extensionValue);
            if (rsp.getRspHead().getCode() == 0) {
                config = new CstmPushConfig();
                config.status = rsp.getStatus();
            }
        } catch (Exception e) {
            log(e);
        }
        log(config);
        new Result(owner, config != null, 0, reqId, config).post();
    }

    public static class CstmPushConfig {
        /** 0: a push may be written; 1 and 2: refused. */
        public int status;

        @Override
        public String toString() {
            return "CstmPushConfig{status=" + status + "}";
        }
    }

    public static class Result extends BaseResult {
        public final long cstmPushConfigReqId;
        public final CstmPushConfig config;

        public Result(Object sender, boolean flag, int errorCode, long reqId, CstmPushConfig config) {
            super(sender, flag, errorCode);
            this.cstmPushConfigReqId = reqId;
            this.config = config;
        }
    }
}
