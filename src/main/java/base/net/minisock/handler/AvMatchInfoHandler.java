/*
 * Handles the reply to a match info request: parses it with MinisockAvParser, logs it, copies its
 * audio and video prices into AvCallConfig on success, and posts a Result with the parsed response
 * on the EventBus. onError posts a failure with the error code.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.av.AvMatchInfoRsp;

import com.lanvalix.av.util.AvCallConfig;
import com.lanvalix.av.util.AvDebugLogger;
import com.lanvalix.event.bus.EventBus;

import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

public class AvMatchInfoHandler extends MinisockHandler {

    public AvMatchInfoHandler(Object tag, String keyTag) {
        super(tag, keyTag);
    }

    @Override
    protected void onError(int errorCode) {
        EventBus.post(new Result(tag, false, errorCode));
    }

    @Override
    public void onSuccess(byte[] packetBody) {
        AvMatchInfoRsp avMatchRsp = MinisockAvParser.parseMatchInfo(packetBody);
        AvDebugLogger.instance.log(keyTag, avMatchRsp);
        // Rates are written only for a successful reply and before the event is posted, so
        // subscribers read the updated rates; any other reply leaves the earlier rates in place.
        if (avMatchRsp != null && avMatchRsp.isSuccess()) {
            AvCallConfig.config.setAudioRate(avMatchRsp.audioPrice);
            AvCallConfig.config.setVideoRate(avMatchRsp.videoPrice);
        }
        // The flag means the reply was parsed, not that it succeeded, and the error code is 0 on
        // this path.
        EventBus.post(new Result(tag, avMatchRsp != null, 0,avMatchRsp));
    }

    public static class Result extends BaseResult {

        public AvMatchInfoRsp avMatchInfoRsp;

        public Result(Object tag, boolean flag, int error, AvMatchInfoRsp avMatchRsp) {
            super(tag, flag, error);
            this.avMatchInfoRsp = avMatchRsp;
        }

        protected Result(Object tag, boolean flag, int error) {
            super(tag, flag, error);
        }
    }
}
