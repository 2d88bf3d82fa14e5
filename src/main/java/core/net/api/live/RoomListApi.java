package core.net.api.live;

import com.lanvalix.model.protobuf.PbLive;

import java.util.HashSet;

import base.net.minisock.handler.LiveAnchorPushSettingsHandler;
import base.net.minisock.handler.LiveListCountryConfigHandler;
import base.net.minisock.handler.LiveListFollowOnlineHandler;
import base.net.minisock.handler.LiveListRoomHandler;
import base.net.minisock.handler.LiveListRoomRecommendHandler;
import base.net.minisock.handler.LiveListNearbyHandler;
import base.net.minisock.handler.LiveListOpHandler;
import base.net.minisock.handler.LiveListRankDiamondHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbPk;
import app.net.live.pk.LivePkApi;
import base.syncbox.model.live.opt.LiveOpType;
import ixdevik.service.api.MiniSockService;

/**
 * Asks the socket server for room lists and what the room list screens show around them; each
 * reply is posted by its handler as a Result for the given page tag.
 */
public class RoomListApi {

    public static final int CMD_LIVE_OP_BAR = 0x0712;
    public static final int CMD_LIVE_ROOM_LIST = 0x0713;
    public static final int CMD_LIVE_FOLLOW_ONLINE = 0x0714;
    public static final int CMD_LIVE_NEARBY = 0x0715;
    public static final int CMD_LIVE_RECOMMEND = 0x0716;
    public static final int CMD_LIVE_COUNTRY_CFG = 0x0718;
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

    /**
     * A page of the rooms of a list; mode is a RoomListQueryMode. Rooms in excludeIds (those shown
     * already) are left out, and a refresh starts them afresh.
     */
    public static void fetchRoomList(Object pageTag, int page, int size, int mode, boolean refresh, HashSet<Long> excludeIds) {
        requestRoomList(PbLive.RoomListQueryReq.newBuilder().setMode(mode).setPage(page).setSize(size),
                new LiveListRoomHandler(pageTag, mode, refresh, excludeIds, "fetchRoomList"));
    }

    /** A page of the hot list; its reply is kept for the next opening (HotListCache). */
    public static void requestHotRoomList(Object pageTag, int page, int size, int mode, boolean refresh, HashSet<Long> excludeIds) {
        requestRoomList(PbLive.RoomListQueryReq.newBuilder().setMode(mode).setPage(page).setSize(size),
                new LiveListRoomHandler(pageTag, mode, refresh, excludeIds, "requestHotRoomList"));
    }

    /** A page of one hot list tab: the rooms of the category code, counted under that code. */
    public static void requestRoomListByCode(Object pageTag, int page, int size, int mode, boolean refresh, HashSet<Long> excludeIds, int code) {
        requestRoomList(PbLive.RoomListQueryReq.newBuilder().setMode(mode).setPage(page).setSize(size).setCode(code),
                new LiveListRoomHandler(pageTag, mode, refresh, excludeIds, "requestRoomListByCode", false, code));
    }

    /** A page of the rooms of one country (CountryListCfgElement.country). */
    public static void fetchRegionRoomList(Object pageTag, String country, int page, int size, boolean refresh, HashSet<Long> excludeIds) {
        PbLive.RoomListQueryReq.Builder req = PbLive.RoomListQueryReq.newBuilder().setPage(page).setSize(size);
        if (country != null) {
            req.setCountry(country);
        }
        requestRoomList(req, new LiveListRoomHandler(pageTag, 0, refresh, excludeIds, "fetchRegionRoomList"));
    }

    private static void requestRoomList(PbLive.RoomListQueryReq.Builder req, LiveListRoomHandler handler) {
        MiniSockService.requestSock(CMD_LIVE_ROOM_LIST, req.build().toByteArray(), handler);
    }

    /** Rooms near the user, nearest first; rooms in excludeIds are left out (a refresh starts afresh). */
    public static void queryNearbyRooms(Object pageTag, int gender, int page, int size, boolean refresh, HashSet<Long> excludeIds) {
        MiniSockService.requestSock(CMD_LIVE_NEARBY, PbLive.RoomListQueryReq.newBuilder().setPage(page).setSize(size)
                .setGender(gender).build().toByteArray(), new LiveListNearbyHandler(pageTag, refresh, excludeIds, "queryNearbyRooms"));
    }

    /** The followed presenters' rooms that are live; followUids holds the presenters already shown. */
    public static void requestFollowRooms(Object pageTag, int page, boolean refresh, HashSet<Long> followUids) {
        MiniSockService.requestSock(CMD_LIVE_FOLLOW_ONLINE, PbLive.RoomListQueryReq.newBuilder().setPage(page).build().toByteArray(),
                new LiveListFollowOnlineHandler(pageTag, refresh, followUids, "requestFollowRooms"));
    }

    public static void queryFollowRooms(Object pageTag, int page, boolean refresh, HashSet<Long> followUids) {
        requestFollowRooms(pageTag, page, refresh, followUids);
    }

    /** The rooms to slide to from the current one. */
    public static void requestRecommendList(Object pageTag) {
        MiniSockService.requestSock(CMD_LIVE_RECOMMEND, PbLive.RoomListQueryReq.getDefaultInstance().toByteArray(),
                new LiveListRoomRecommendHandler(pageTag, "requestRecommendList"));
    }

    /** The countries the room lists can be filtered by; logCountries also keeps them for the next start. */
    public static void loadCountryConfig(Object pageTag, boolean logCountries) {
        MiniSockService.requestSock(CMD_LIVE_COUNTRY_CFG, new byte[0],
                new LiveListCountryConfigHandler(pageTag, "loadCountryConfig", logCountries));
    }

    /**
     * The givers of the room's presenter in this live, most diamonds first (the room ranking
     * board's this-time page; page is the list's page, 0 to refresh).
     */
    public static void loadRoomCoinsRank(Object pageTag, RoomIdentityEntity identity, int page) {
        PbPk.ContributionListReq req = PbPk.ContributionListReq.newBuilder().setIdentity(PbLiveCommon.RoomIdentity.newBuilder()
                .setRoomId(identity.roomId).setUin(identity.uin)).setUin(identity.uin).build();
        MiniSockService.requestSock(LivePkApi.CMD_CONTRIBUTION_LIST, req.toByteArray(), new LiveListRankDiamondHandler(pageTag, page));
    }
}
