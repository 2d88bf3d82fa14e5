/*
 * Reports the outcome of a call hang-up request as a Result event posted on the EventBus under the
 * request's tag. onSuccess decodes the protobuf hang-up reply, gets success from its code through
 * AvResultImpl, logs it, and posts that flag. onError posts a failure carrying the error code.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;

import com.lanvalix.av.util.AvDebugLogger;
import com.lanvalix.event.bus.EventBus;
import com.lanvalix.model.protobuf.PbAvTalkLive;

import core.common.log.Logger;
import support.net.minisock.MinisockHandler;
import core.net.minisock.result.AvResult;
import core.net.minisock.result.AvResultImpl;

public class AvCallHungUpHandler extends MinisockHandler {

    public AvCallHungUpHandler(Object tag, String keyTag) {
        super(tag, keyTag);
    }

    @Override
    protected void onError(int errorCode) {
        EventBus.post(new Result(tag, false, errorCode));
    }

    @Override
    public void onSuccess(byte[] packetBody) {
        try {
            PbAvTalkLive.S2CAvCallHungupRsp rsp = PbAvTalkLive.S2CAvCallHungupRsp.parseFrom(packetBody);
            AvResult avResult = new AvResultImpl(rsp.getCode());
            AvDebugLogger.instance.log(keyTag, avResult.isSuccess());
            // The error code is 0 here even when the server code means failure; only the flag
            // carries the outcome.
            EventBus.post(new Result(tag, avResult.isSuccess(), 0));
        } catch (Throwable e) {
            // A body that cannot be decoded is logged and reported as a failure with code 0.
            Logger.error(e);
            EventBus.post(new Result(tag, false, 0));
        }
    }

    public static class Result extends BaseResult {
        protected Result(Object tag, boolean flag, int error) {
            super(tag, flag, error);
        }
    }
}
