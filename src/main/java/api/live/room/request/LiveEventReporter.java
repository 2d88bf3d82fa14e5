package api.live.room.request;

import com.lanvalix.model.protobuf.PbLive;
import com.lanvalix.model.protobuf.PbLiveCommon;

import base.net.minisock.handler.LiveEnterRoomHandler;
import base.net.minisock.handler.LiveRoomReportHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import com.live.service.LiveLinkState;
import core.common.stat.report.StatLogger;
import ixdevik.micosocket.sdk.tcp.listener.OnSendMessageListener;
import ixdevik.service.api.MiniSockService;

/**
 * A live room's requests to the socket server: entering it (the answer comes back as
 * LiveEnterRoomHandler.Result for the sender), leaving it, and the user's presence in it.
 */
public class LiveEventReporter {

    public static final int CMD_ENTER_ROOM = 0x0702;
    public static final int CMD_EXIT_ROOM = 0x0703;
    public static final int CMD_ROOM_ONLINE = 0x0704;

    static PbLiveCommon.RoomIdentity toProto(RoomIdentityEntity identity) {
        return PbLiveCommon.RoomIdentity.newBuilder().setRoomId(identity.roomId).setUin(identity.uin).build();
    }

    private static byte[] roomReq(RoomIdentityEntity identity) {
        return PbLive.RoomReq.newBuilder().setIdentity(toProto(identity)).build().toByteArray();
    }

    public static void requestEnterRoom(Object tag, RoomIdentityEntity entity, boolean isAnchor, boolean isFloating, int source) {
        requestEnterRoomWithOptions(tag, entity, isAnchor, isFloating, false, false, source);
    }

    /**
     * Enters the room; a retry enters it again after the connection dropped, and the room counts
     * as reconnecting until the next plain entry. No room, no request.
     */
    public static void requestEnterRoomWithOptions(Object tag, RoomIdentityEntity entity, boolean isAnchor, boolean isFloating,
                                                   boolean isRetry, boolean isSilent, int source) {
        if (entity == null) {
            return;
        }
        LiveLinkState.INSTANCE.setReconnecting(isRetry);
        PbLive.InRoomReq req = PbLive.InRoomReq.newBuilder()
                .setRoomSession(toProto(entity))
                .setIsFloating(isFloating)
                .setIsRetry(isRetry)
                .setIsSilent(isSilent)
                .setSource(source)
                .build();
        MiniSockService.requestSock(CMD_ENTER_ROOM, req.toByteArray(), new LiveEnterRoomHandler(tag));
    }

    /** Leaves the room; the listener hears the server's answer. */
    public static void reportExitRoom(RoomIdentityEntity identity, OnSendMessageListener listener) {
        if (identity == null) {
            return;
        }
        MiniSockService.requestSock(CMD_EXIT_ROOM, roomReq(identity), listener);
    }

    /** The user is still in the room (a viewer's periodic report). */
    public static void reportRoomOnline(Object tag, RoomIdentityEntity identity) {
        reportPresence(tag, identity, "reportRoomOnline");
    }

    /** The presenter is in their own room. */
    public static void reportRoomEntity(Object tag, RoomIdentityEntity identity) {
        reportPresence(tag, identity, "reportRoomEntity");
    }

    /** The user is in the room, told again (the room came back to the foreground). */
    public static void reportToServer(Object tag, RoomIdentityEntity identity) {
        reportPresence(tag, identity, "reportToServer");
    }

    private static void reportPresence(Object tag, RoomIdentityEntity identity, String keyTag) {
        if (identity == null) {
            return;
        }
        MiniSockService.requestSock(CMD_ROOM_ONLINE, roomReq(identity), new LiveRoomReportHandler(tag, keyTag));
    }

    /** A message for another room reached this one. */
    public static void reportWrongRoom(long roomId) {
        StatLogger.d("live_wrong_room room:" + roomId + " current:" + LiveLinkState.INSTANCE.getRoomId());
    }
}
