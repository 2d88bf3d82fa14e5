/*
 * Turns the reply to a room-presence report into a Result that carries the room's current viewer
 * count. The caller supplies the key tag. onSuccess parses a protobuf RoomRsp and succeeds only
 * when the head's code is 0. A protobuf parse failure is routed to onError with code 0.
 */
package base.net.minisock.handler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lanvalix.model.protobuf.PbLive;

import base.okhttp.utils.BaseResult;
import support.net.minisock.MinisockHandler;

/**
 * The answer to a report of the user's presence in a room (LiveEventReporter): the room's viewers
 * now, posted for the sender.
 */
public class LiveRoomReportHandler extends MinisockHandler {

    public LiveRoomReportHandler(Object sender, String keyTag) {
        super(sender, keyTag);
    }

    @Override
    protected void onError(int errorCode) {
        // viewerNum is 0 on error, which looks the same as an empty room, so listeners must check
        // the flag before trusting the count.
        new Result(sender, false, errorCode, 0).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        try {
            PbLive.RoomRsp rsp = PbLive.RoomRsp.parseFrom(data);
            log(rsp.getRspHead().getCode() + " viewers " + rsp.getViewerNum());
            int code = rsp.getRspHead().getCode();
            new Result(sender, code == 0, code, rsp.getViewerNum()).post();
        } catch (InvalidProtocolBufferException e) {
            onError(0);
        }
    }

    public static class Result extends BaseResult {
        public final int viewerNum;

        Result(Object sender, boolean flag, int errorCode, int viewerNum) {
            super(sender, flag, errorCode);
            this.viewerNum = viewerNum;
        }
    }
}
