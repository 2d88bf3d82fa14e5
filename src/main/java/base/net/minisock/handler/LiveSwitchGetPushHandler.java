/*
 * Queries a live push notification switch and posts a Result with its on/off state. When the reply
 * carries push notification details, the list of ignored user ids is added. The three Result
 * constructors cover three outcomes: state with list, state only, and failure with an error code.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;

import com.lanvalix.model.protobuf.PbLive;

import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

import java.util.List;

public class LiveSwitchGetPushHandler extends MinisockHandler {
    public LiveSwitchGetPushHandler(Object flag, String tag) {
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

        // A null parse result is posted as a failure with error code 0.
        if (ObjectUtils.isNotNull(liveSwitchesQureyRsp)) {
            PbLive.LiveSwitchesCode liveSwitchesCode = liveSwitchesQureyRsp.getCode();

            // For the push notification switch code the ignored ids are read from the details. A
            // reply for any other switch code reports only the on/off state.
            if (PbLive.LiveSwitchesCode.kLivePushNtySwitch == liveSwitchesCode) {
                PbLive.LivePushNtyDetails pushNtyDetails = liveSwitchesQureyRsp.getPushNtyDetails();

                // When the details are null, this branch posts no Result.
                if (ObjectUtils.isNotNull(pushNtyDetails)) {
                    List<Long> ignoredUinsList = pushNtyDetails.getIgnoredUinsList();

                    // The switch counts as on unless the status is exactly kSwitchOff, so every
                    // other status reads as on.
                    new Result(caller, PbLive.SwitchStatus.kSwitchOff != liveSwitchesQureyRsp.getValue(),ignoredUinsList).post();
                }
            } else {
                new Result(caller, PbLive.SwitchStatus.kSwitchOff != liveSwitchesQureyRsp.getValue()).post();
            }

        } else {
            new Result(caller, 0).post();
        }
    }

    public static class Result extends BaseResult {
       /**
        * Starts as the push notification switch code and no constructor here reassigns it, so
        * every Result holds this value.
        */
       public PbLive.LiveSwitchesCode liveSwitchesCode= PbLive.LiveSwitchesCode.kLivePushNtySwitch;
        public boolean isSWitchOn;
        /**
         * Set only by the three-argument constructor; null after the other two.
         */
        public List<Long> switchOffLives;

        protected Result(Object flag_, boolean isSWitchOn) {
            super(flag_, true, 0);
            this.isSWitchOn = isSWitchOn;
        }

        protected Result(Object flag_, boolean isSWitchOn,List<Long> switchOffLives) {
            super(flag_, true, 0);
            this.isSWitchOn = isSWitchOn;
            this.switchOffLives=switchOffLives;
        }

        protected Result(Object flag_, int errorCode) {
            super(flag_, false, errorCode);
            this.isSWitchOn = false;
        }
    }
}
