package core.net.link.api;

import com.lanvalix.model.protobuf.PbLiveCall;
import com.lanvalix.model.protobuf.PbLiveCommon;

import base.net.minisock.handler.LiveRoomReportHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import ixdevik.service.api.MiniSockService;

/**
 * The link-mic requests of a live room to the socket server.
 */
public class MedalLinkApi {

    public static final int CMD_LINK_STREAM = 0x0706;

    /**
     * The presenter tells the server a linked user's stream: linked false when the stream went
     * and the user waits to link again.
     */
    public static void linkStream(Object tag, RoomIdentityEntity identity, long uin, String streamId, boolean linked) {
        if (identity == null) {
            return;
        }
        PbLiveCall.LinkStreamReq req = PbLiveCall.LinkStreamReq.newBuilder()
                .setIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(identity.roomId).setUin(identity.uin))
                .setUin(uin).setStreamId(streamId == null ? "" : streamId).setLinked(linked).build();
        MiniSockService.requestSock(CMD_LINK_STREAM, req.toByteArray(), new LiveRoomReportHandler(tag, "linkStream"));
    }
}
