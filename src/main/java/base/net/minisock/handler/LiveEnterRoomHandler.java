/*
 * Parses an enter-room reply with MinisockAvParser. Only a successful reply reaches
 * LiveLinkState.INSTANCE.onEnterRoom and is then posted; a null or failed reply becomes onError.
 * Result derives its flag from holding a reply, so every error posts flag false with a null
 * enterRoomRsp.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.LiveEnterRoomRsp;
import com.live.service.LiveLinkState;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

/**
 * The answer to entering a live room (LiveEventReporter.requestEnterRoom): the room's status and
 * live house go to LiveLinkState, and the answer is posted for the sender.
 */
public class LiveEnterRoomHandler extends MinisockHandler {

    public LiveEnterRoomHandler(Object sender) {
        super(sender, "enterRoom");
    }

    @Override
    protected void onError(int errorCode) {
        new Result(sender, null, errorCode).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        LiveEnterRoomRsp rsp = MinisockAvParser.parseInRoomRsp(data);
        log(rsp);
        if (rsp == null) {
            // Code 0 marks a reply the parser could not read.
            onError(0);
            return;
        }
        if (!rsp.isSuccess()) {
            onError(rsp.rspHeadEntity.code);
            return;
        }
        // The shared link state is updated before the Result is posted.
        LiveLinkState.INSTANCE.onEnterRoom(rsp);
        new Result(sender, rsp, 0).post();
    }

    public static class Result extends BaseResult {
        public final LiveEnterRoomRsp enterRoomRsp;

        Result(Object sender, LiveEnterRoomRsp enterRoomRsp, int errorCode) {
            // flag is true exactly when enterRoomRsp is non-null, and onSuccess only passes a
            // reply that succeeded.
            super(sender, enterRoomRsp != null, errorCode);
            this.enterRoomRsp = enterRoomRsp;
        }
    }
}
