/*
 * Handles the reply to a super winner player join request by parsing the raw bytes into a
 * response. The response's own success flag and error code decide the posted Result. A transport
 * error posts a failed Result with no response.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.superwinner.SuperWinnerPlayerJoinRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

public class LiveSendSuperWinnerPlayerJoinHandler extends MinisockHandler {
    public LiveSendSuperWinnerPlayerJoinHandler(Object flag, String tag) {
        super(flag, tag);
    }


    @Override
    protected void onError(int errorCode) {
        new Result(caller, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        SuperWinnerPlayerJoinRsp rsp = MinisockAvParser.parseSuperWinnerPlayerJoinRsp(data);
        log("RspHeadResultCode:" + rsp.getResultCode() + ",errorcode:" + rsp.getErrorCode());
        // The success flag and error code come from the parsed response, not from the transport,
        // so a delivered reply can still report failure.
        new Result(caller, rsp.isSuccess(), rsp.getErrorCode(), rsp).post();
    }

    public static class Result extends BaseResult {
        public SuperWinnerPlayerJoinRsp rsp;

        public Result(Object o, boolean flag, int errorCode, SuperWinnerPlayerJoinRsp rspHead) {
            super(o, flag, errorCode);
            this.rsp = rspHead;
        }
    }
}
