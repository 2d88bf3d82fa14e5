/*
 * Queries the live invisible switch and reports whether it is on. A Result built with a boolean
 * always counts as success. One built with an error code counts as failure and reports not
 * invisible.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;

import com.lanvalix.model.protobuf.PbLive;

import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

public class LiveSwitchGetInvisibleHandler extends MinisockHandler {
    public LiveSwitchGetInvisibleHandler(Object flag, String tag) {
        super(flag, tag);
    }


    @Override
    protected void onError(int errorCode) {
        new Result(caller, errorCode).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        PbLive.LiveSwitchesQureyRsp liveSwitchesQureyRsp = MinisockAvParser.parseLiveSwitchesQueryRsp(data);
        log(liveSwitchesQureyRsp);

        // A null reply, or a reply for any other switch code, is posted as a failure with error
        // code 0.
        if (ObjectUtils.isNotNull(liveSwitchesQureyRsp) && liveSwitchesQureyRsp.getCode() == PbLive.LiveSwitchesCode.kLiveInvisibleSwitch) {
            PbLive.SwitchStatus switchStatus = liveSwitchesQureyRsp.getValue();
            // Only kSwitchOn counts as invisible; every other status gives false.
            new Result(caller, switchStatus == PbLive.SwitchStatus.kSwitchOn).post();
        } else {
            new Result(caller, 0).post();
        }

    }

    public static class Result extends BaseResult {
        /**
         * Final, and false on every failure path, so a receiver can read it without checking the
         * success flag first.
         */
        public final boolean isInvisible;

        protected Result(Object flag_, boolean isInvisible) {
            super(flag_, true, 0);
            this.isInvisible = isInvisible;
        }

        protected Result(Object flag_, int errorCode) {
            super(flag_, false, errorCode);
            this.isInvisible = false;
        }
    }
}
