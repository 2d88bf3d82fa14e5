/*
 * Handles the reply to a scheduling request: decodes the protobuf scheduled reply, wraps its code
 * in AvResultImpl, logs the success flag, and posts a Result on the EventBus. onError posts a
 * failure with the transport error code and no result object.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;

import com.lanvalix.av.util.AvDebugLogger;
import com.lanvalix.event.bus.EventBus;
import com.lanvalix.model.protobuf.PbAvTalkMatch;

import core.common.log.Logger;
import support.net.minisock.MinisockHandler;
import core.net.minisock.result.AvResultImpl;

public class AvScheduleHandler extends MinisockHandler {

    public AvScheduleHandler(Object tag, String keyTag) {
        super(tag, keyTag);
    }

    @Override
    protected void onError(int errorCode) {
        EventBus.post(new Result(tag, false, errorCode));
    }

    @Override
    public void onSuccess(byte[] packetBody) {
        try {
            PbAvTalkMatch.S2CAvScheduledRsp rsp = PbAvTalkMatch.S2CAvScheduledRsp.parseFrom(packetBody);
            AvResultImpl avResult = new AvResultImpl(rsp.getCode());
            AvDebugLogger.instance.log(keyTag, avResult.isSuccess());
            // This handler posts the server result code and the AvResultImpl itself, where the
            // hang-up, end and ready handlers post only a flag with code 0.
            EventBus.post(new Result(tag, avResult.isSuccess(), avResult.getResultCode(), avResult));
        } catch (Throwable e) {
            // A body that cannot be decoded is logged and posted as (false, 0, null).
            Logger.error(e);
            EventBus.post(new Result(tag, false, 0, null));
        }
    }

    public static class Result extends BaseResult {

        public AvResultImpl rsp;

        protected Result(Object tag, boolean flag, int error) {
            super(tag, flag, error);
        }

        protected Result(Object tag, boolean flag, int error, AvResultImpl rsp) {
            super(tag, flag, error);
            this.rsp = rsp;
        }
    }
}
