/*
 * Handles the reply to a set-switch request and echoes whether the request was a close operation.
 * The base success flag and actionResult mean different things. The first says a reply was parsed,
 * and the second says the reply's response head carried a success code.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;

import com.lanvalix.model.protobuf.PbCommon;
import com.lanvalix.model.protobuf.PbLive;

import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;
import lib.socket.core.entity.RspHeadEntity;

public class LiveSwitchSetHandler extends MinisockHandler {
    /**
     * Echoed into every Result so the receiver knows which operation the outcome belongs to.
     */
    private final boolean isCloseOp;

    public LiveSwitchSetHandler(Object flag, boolean isCloseOp, String tag) {
        super(flag, tag);
        this.isCloseOp = isCloseOp;
    }


    @Override
    protected void onError(int errorCode) {
        new Result(caller, isCloseOp, errorCode).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        PbLive.LiveSetSwitchesRsp liveSetSwitchesRsp = MinisockAvParser.parseLiveSetSwitchesRsp(data);
        log(liveSetSwitchesRsp);
        if (ObjectUtils.isNotNull(liveSetSwitchesRsp)) {
            PbCommon.RspHead head = liveSetSwitchesRsp.getRspHead();
            // A missing or failing response head makes actionResult false. The posted Result still
            // has success true and error code 0.
            new Result(caller, isCloseOp, ObjectUtils.isNotNull(head) && RspHeadEntity.isSuccessCode(head.getCode())).post();
        } else {
            // An unparsable reply goes through the error path with code 0, so it is posted as a
            // failure with actionResult false.
            onError(0);
        }
    }

    public static class Result extends BaseResult {
        public final boolean isCloseOp;
        public final boolean actionResult;

        protected Result(Object object, boolean isCloseOp, boolean isSuccess) {
            super(object, true, 0);
            this.isCloseOp = isCloseOp;
            this.actionResult = isSuccess;
        }

        protected Result(Object object, boolean isCloseOp, int errorCode) {
            super(object, false, errorCode);
            this.isCloseOp = isCloseOp;
            this.actionResult = false;
        }
    }
}
