/*
 * Decodes a lobby operation bar reply with protobuf and posts its link and icon fid in a Result.
 * Any Throwable while parsing or posting is logged and turned into a failure through onError with
 * code 0.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.opt.LiveOpType;
import support.net.minisock.MinisockHandler;
import core.common.log.Logger;

import com.lanvalix.model.protobuf.PbLive;

public class LiveListOpHandler extends MinisockHandler {
    public LiveListOpHandler(Object tag, String loggerName, LiveOpType query) {
        super(tag, loggerName);
    }

    @Override
    public void onError(int errorCode) {
        new Result(owner, errorCode).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        // post sits inside the try block, so an exception thrown from it is also caught and leads
        // to onError posting a failure Result.
        try {
            PbLive.LiveLobbyOpBarRsp rsp = PbLive.LiveLobbyOpBarRsp.parseFrom(extensionValue);
            String opLink = rsp.getUrl();
            String fid = rsp.getIconFid();
            log("link:" + opLink + ",fid:" + fid);
            new Result(owner, opLink, fid).post();
        } catch (Throwable e) {
            Logger.error(e);
            onError(0);
        }
    }

    public static class Result extends BaseResult {

        public String opLink;
        public String opIconFid;

        /**
         * This is the failure form, so success is false and both strings stay null.
         */
        protected Result(Object tag, int errorCode) {
            super(tag, false, errorCode);
        }

        public Result(Object tag, String opLink, String opIconFid) {
            super(tag, true, 0);
            this.opLink = opLink;
            this.opIconFid = opIconFid;
        }
    }

}
