package core.live.api.guard;

import com.lanvalix.model.protobuf.PbLive;
import com.lanvalix.model.protobuf.PbLiveCommon;

import base.net.minisock.handler.LiveUserGuardBuyHandler;
import base.net.minisock.handler.LiveUserGuardUpgradeHandler;
import base.net.minisock.handler.LiveUserGuardConfigHandler;
import base.net.minisock.handler.LiveUserGuardHistoryHandler;
import base.net.minisock.handler.LiveUserGuardProfileHandler;
import base.net.minisock.handler.LiveUserGuardRecordMeHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import ixdevik.service.api.MiniSockService;

/**
 * A presenter's guard: its guardians (with the asking user's own guard), its prices, and buying
 * one; and the guards the user bought. The handlers post the answers for the page (tag).
 */
public class PageStatReporter {

    public static final int CMD_GUARD_HISTORY = 0x0760;
    public static final int CMD_GUARD_CONFIG = 0x0761;
    public static final int CMD_GUARD_BUY = 0x0762;
    public static final int CMD_GUARD_UPGRADE = 0x0764;
    public static final int CMD_GUARD_RECORDS_BY_ME = 0x0765;

    private static PbLiveCommon.RoomIdentity identity(RoomIdentityEntity identity) {
        return PbLiveCommon.RoomIdentity.newBuilder().setRoomId(identity.roomId).setUin(identity.uin).build();
    }

    public static void fetchHistory(Object tag, RoomIdentityEntity identity, boolean fromRoom) {
        if (identity == null) {
            return;
        }
        MiniSockService.requestSock(CMD_GUARD_HISTORY, PbLive.GuardHistoryReq.newBuilder()
                        .setIdentity(identity(identity)).setFromRoom(fromRoom).build().toByteArray(),
                new LiveUserGuardHistoryHandler(tag, fromRoom));
    }

    /** A profile's guard: the user's guardians, the top one first (LiveUserGuardHistoryHandler). */
    public static void sendRoomIdentity(Object tag, RoomIdentityEntity identity) {
        fetchHistory(tag, identity, false);
    }

    /** The avatars of the user's first guardians (LiveUserGuardProfileHandler). */
    public static void sendUserId(Object tag, long uid) {
        MiniSockService.requestSock(CMD_GUARD_HISTORY, PbLive.GuardHistoryReq.newBuilder()
                        .setIdentity(identity(new RoomIdentityEntity(uid, uid))).build().toByteArray(),
                new LiveUserGuardProfileHandler(tag));
    }

    public static void fetchConfig(Object tag, RoomIdentityEntity identity) {
        if (identity == null) {
            return;
        }
        MiniSockService.requestSock(CMD_GUARD_CONFIG, PbLive.GuardConfigReq.newBuilder()
                        .setIdentity(identity(identity)).build().toByteArray(),
                new LiveUserGuardConfigHandler(tag));
    }

    public static void buyGuard(Object tag, RoomIdentityEntity identity, int price, int days, PbLive.GuardBidEntrance entrance) {
        if (identity == null) {
            return;
        }
        PbLive.GuardBuyReq.Builder req = PbLive.GuardBuyReq.newBuilder().setIdentity(identity(identity))
                .setPrice(price).setDays(days);
        if (entrance != null) {
            req.setEntrance(entrance);
        }
        MiniSockService.requestSock(CMD_GUARD_BUY, req.build().toByteArray(), new LiveUserGuardBuyHandler(tag));
    }

    /** The price of raising one's guard of the presenter to the level (quote), or that upgrade bought. */
    public static void upgradeGuard(Object tag, long presenterUin, int level, boolean quote) {
        MiniSockService.requestSock(CMD_GUARD_UPGRADE, PbLive.GuardUpgradeReq.newBuilder().setPresenterUin(presenterUin)
                        .setLevel(level).setQuote(quote).build().toByteArray(),
                new LiveUserGuardUpgradeHandler(tag, quote, level));
    }

    /** A page (from 0) of the guards the user bought, size a page. */
    public static void requestGuardRecordsByMe(Object tag, long uid, int page, int size) {
        MiniSockService.requestSock(CMD_GUARD_RECORDS_BY_ME, PbLive.GuardRecordsByMeReq.newBuilder()
                        .setUin(uid).setPage(page).setSize(size).build().toByteArray(),
                new LiveUserGuardRecordMeHandler(tag, page));
    }
}
