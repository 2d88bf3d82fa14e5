/*
 * Handles the reply to a super winner control request. It carries two request-side values,
 * vjIncluded and the super winner status, from construction through to the posted Result. Both
 * values are echoed unchanged on the error and success paths. A receiver can therefore match the
 * outcome to what was requested without keeping its own state.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.superwinner.SuperWinnerCtrlRsp;
import base.syncbox.model.live.superwinner.SuperWinnerStatus;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

public class LiveSendSupperWinnerCtrlHandler extends MinisockHandler {
    /**
     * Set once at construction and not changed here; copied into every Result this handler posts.
     */
    private boolean vjIncluded;
    private SuperWinnerStatus superWinnerStatus;

    public LiveSendSupperWinnerCtrlHandler(Object object, String tag, boolean vjIncluded, SuperWinnerStatus superWinnerStatus) {
        super(object, tag);
        this.vjIncluded = vjIncluded;
        this.superWinnerStatus = superWinnerStatus;
    }

    @Override
    protected void onError(int errorCode) {
        // A transport error still echoes both request values, with a null response.
        new Result(caller, false, errorCode, null, vjIncluded, superWinnerStatus).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        SuperWinnerCtrlRsp rsp = MinisockAvParser.parseSuperWinnerCtrlRsp(data);
        log("RspHeadResultCode:" + rsp.getResultCode() + ",errorcode:" + rsp.getErrorCode() + ",vjIncluded:" + vjIncluded + ",superWinnerStatus:" + superWinnerStatus);
        // The success flag and error code come from the parsed response's own header, not from the
        // fact that bytes arrived.
        new Result(caller, rsp.isSuccess(), rsp.getErrorCode(), rsp, vjIncluded, superWinnerStatus).post();
    }

    public static class Result extends BaseResult {
        public SuperWinnerCtrlRsp rsp;
        public boolean vjIncluded;
        public SuperWinnerStatus superWinnerStatus;

        public Result(Object o, boolean flag, int errorCode, SuperWinnerCtrlRsp rspHead, boolean vjIncluded, SuperWinnerStatus superWinnerStatus) {
            super(o, flag, errorCode);
            this.rsp = rspHead;
            this.vjIncluded = vjIncluded;
            this.superWinnerStatus = superWinnerStatus;
        }
    }
}
