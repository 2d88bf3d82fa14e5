/*
 * Handles the reply to a call action request and posts a Result carrying an AvCallActionRsp built
 * from the protobuf reply's code and stream id. onSuccess decodes and logs the reply, then posts
 * success with code 0 or failure with the server's result code. onError and decode failures post a
 * failure with no response object.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.av.AvCallActionRsp;

import com.lanvalix.av.util.AvDebugLogger;
import com.lanvalix.event.bus.EventBus;
import com.lanvalix.model.protobuf.PbAvTalkLive;

import core.common.log.Logger;
import support.net.minisock.MinisockHandler;

public class AvCallResponseHandler extends MinisockHandler {

    public AvCallResponseHandler(Object tag, String keyTag) {
        super(tag, keyTag);
    }

    @Override
    protected void onError(int errorCode) {
        EventBus.post(new Result(tag, false, errorCode, null));
    }

    @Override
    public void onSuccess(byte[] packetBody) {
        try {
            PbAvTalkLive.S2CAvCallActionRsp rsp = PbAvTalkLive.S2CAvCallActionRsp.parseFrom(packetBody);
            AvCallActionRsp actionRsp = new AvCallActionRsp(rsp.getCode());
            // The stream id is copied separately because the constructor takes only the code.
            actionRsp.streamId = rsp.getStreamId();
            AvDebugLogger.instance.log(keyTag, actionRsp);
            // A success posts (true, 0, actionRsp); a failure posts (false, server result code,
            // actionRsp), so subscribers get the response either way.
            if(actionRsp.isSuccess()){
                new Result(tag, true, 0, actionRsp).post();
            }else {
                new Result(tag, false, actionRsp.getResultCode(), actionRsp).post();
            }

        } catch (Throwable e) {
            // On a decode failure the event is (false, 0, null).
            Logger.error(e);
            new Result(tag, false, 0, null).post();
        }
    }

    public static class Result extends BaseResult {

        public AvCallActionRsp avCallActionRsp;

        public Result(Object tag, boolean flag, int error, AvCallActionRsp avCallActionRsp) {
            super(tag, flag, error);
            this.avCallActionRsp = avCallActionRsp;
        }
    }
}
