package core.net.api.live;

import com.lanvalix.model.protobuf.PbLive;

import java.util.HashSet;

import base.net.minisock.handler.LiveAnchorPushSettingsHandler;
import base.net.minisock.handler.LiveListNearbyHandler;
import base.net.minisock.handler.LiveListOpHandler;
import base.syncbox.model.live.opt.LiveOpType;
import ixdevik.service.api.MiniSockService;

/**
 * Asks the socket server for room lists and what the room list screens show around them; each
 * reply is posted by its handler as a Result for the given page tag.
 */
public class RoomListApi {

    public static final int CMD_LIVE_OP_BAR = 0x0712;
    public static final int CMD_LIVE_NEARBY = 0x0715;
    public static final int CMD_LIVE_FOLLOW_PRESENTERS = 0x0719;

    /** The presenters the user follows, a page of 20, with their live notification switches. */
    public static void loadFollowPresenters(int page, LiveAnchorPushSettingsHandler handler) {
        MiniSockService.requestSock(CMD_LIVE_FOLLOW_PRESENTERS,
                PbLive.FollowPresentersReq.newBuilder().setPage(page).build().toByteArray(), handler);
    }

    /** The operation bar above the hot or the game room list. */
    public static void requestLiveOp(Object pageTag, LiveOpType type) {
        MiniSockService.requestSock(CMD_LIVE_OP_BAR, PbLive.LiveLobbyOpBarReq.newBuilder().setType(type.value).build().toByteArray(),
                new LiveListOpHandler(pageTag, "requestLiveOp", type));
    }

    public static void requestOp(Object pageTag, LiveOpType type) {
        requestLiveOp(pageTag, type);
    }

    /** Rooms near the user, nearest first; rooms in excludeIds are left out (a refresh starts afresh). */
    public static void queryNearbyRooms(Object pageTag, int gender, int page, int size, boolean refresh, HashSet<Long> excludeIds) {
        MiniSockService.requestSock(CMD_LIVE_NEARBY, PbLive.RoomListQueryReq.newBuilder().setPage(page).setSize(size)
                .setGender(gender).build().toByteArray(), new LiveListNearbyHandler(pageTag, refresh, excludeIds, "queryNearbyRooms"));
    }
}
