/*
 * Turns the server's reply to a call authorization request into a Result event on the EventBus,
 * tagged with the request's tag. onSuccess parses the packet with MinisockAvParser, logs it under
 * keyTag, and posts the parsed response with its own success flag and result code. onError posts a
 * failure carrying the transport error code.
 */
package base.net.minisock.handler;

import androidx.annotation.Nullable;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.av.AvCallAuthRsp;

import com.lanvalix.av.util.AvDebugLogger;
import com.lanvalix.event.bus.EventBus;

import core.log.logger.AvLogger;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

public class AvCallAuthHandler extends MinisockHandler {

    public AvCallAuthHandler(Object tag, String keyTag) {
        super(tag, keyTag);
    }

    @Override
    protected void onError(int errorCode) {
        EventBus.post(new Result(tag, false, errorCode));
        AvLogger.debug("AvLog","onError:errorCode=" + errorCode);
    }

    @Override
    public void onSuccess(byte[] packetBody) {
        AvCallAuthRsp avCallAuthRsp = MinisockAvParser.parseCallAuth(packetBody);
        if(avCallAuthRsp != null){
            AvDebugLogger.instance.log(keyTag, avCallAuthRsp);
            EventBus.post(new Result(tag, avCallAuthRsp.isSuccess(), avCallAuthRsp.getResultCode(),avCallAuthRsp));
        }else {
            // A body that does not parse is posted as a failure with code 0 and no response
            // object.
            EventBus.post(new Result(tag, false, 0, null));
        }
    }

    public static class Result extends BaseResult {

        /**
         * Null when parsing failed or the event came from the error path.
         */
        @Nullable
        public AvCallAuthRsp avCallAuthRsp;

        protected Result(Object tag, boolean flag, int error) {
            super(tag, flag, error);
        }

        public Result(Object tag, boolean flag, int error, @Nullable AvCallAuthRsp avCallAuthRsp) {
            super(tag, flag, error);
            this.avCallAuthRsp = avCallAuthRsp;
        }
    }
}
