package api.live.room.request;

import com.lanvalix.model.protobuf.PbLive;

import base.net.minisock.handler.LiveRoomReportHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import ixdevik.service.api.MiniSockService;

/**
 * Tells the socket server what the user did in a room (LiveRoomService.reportRoomAction); the
 * server counts each action of the room.
 */
public class LiveActionReporter {

    public static final int CMD_ROOM_ACTION = 0x0705;

    public static void reportAction(RoomIdentityEntity identity, int action) {
        if (identity == null) {
            return;
        }
        PbLive.RoomActionReq req = PbLive.RoomActionReq.newBuilder()
                .setIdentity(LiveEventReporter.toProto(identity)).setAction(action).build();
        MiniSockService.requestSock(CMD_ROOM_ACTION, req.toByteArray(), new LiveRoomReportHandler(null, "reportAction"));
    }
}
