package api.live.msg.request;

import com.lanvalix.model.protobuf.PbLive;
import com.lanvalix.model.protobuf.PbLiveCommon;

import base.net.minisock.handler.LiveRoomLastMsgHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import ixdevik.service.api.MiniSockService;

import com.live.service.LiveLinkState;

/**
 * Asks the room for its latest messages and its presenter's last one (command 0x071B), as a
 * viewer enters it; the answer comes back as {@link LiveRoomLastMsgHandler.Result}.
 */
public class LastMsgRequester {

    public static final int CMD_LIVE_LAST_MSG = 0x071B;

    public static void request(Object pageTag, long roomId) {
        RoomIdentityEntity identity = LiveLinkState.INSTANCE.getRoomIdentity();
        MiniSockService.requestSock(CMD_LIVE_LAST_MSG, PbLive.RoomReq.newBuilder()
                        .setIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(roomId))
                        .build().toByteArray(),
                new LiveRoomLastMsgHandler(pageTag, identity, "room " + roomId + " latest messages"));
    }
}
