package live.net.api;

import com.lanvalix.model.protobuf.PbLive;
import com.lanvalix.model.protobuf.PbLiveCommon;

import java.util.List;

import base.net.minisock.handler.LiveRoomAnchorNoticeHandler;
import base.net.minisock.handler.LiveSwitchGetPushHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import core.common.stat.report.StatLogger;
import base.net.minisock.handler.LiveSwitchSetHandler;
import ixdevik.service.api.MiniSockService;

/**
 * Asks the socket server for the user's live notification switches, and sets which followed
 * presenters' notifications are off; each reply is posted by its handler for the given page tag.
 * Also the stat of what a user did in a live room.
 */
public class PageStatReporter {

    public static final int CMD_LIVE_SWITCH_QUERY = 0x0710;
    public static final int CMD_LIVE_SWITCH_SET = 0x0711;
    public static final int CMD_LIVE_ANCHOR_NOTICE = 0x071A;

    /** The live notification switch and the presenters whose notifications are off. */
    public static void loadLivePushSwitches(Object pageTag) {
        MiniSockService.requestSock(CMD_LIVE_SWITCH_QUERY, PbLive.LiveSwitchesQureyReq.newBuilder()
                        .setCode(PbLive.LiveSwitchesCode.kLivePushNtySwitch).build().toByteArray(),
                new LiveSwitchGetPushHandler(pageTag, "loadLivePushSwitches"));
    }

    /** Replaces the presenters whose live notifications are off with these. */
    public static void updatePushSwitchOffList(Object pageTag, List<Long> switchOffUids) {
        MiniSockService.requestSock(CMD_LIVE_SWITCH_SET, PbLive.LiveSetSwitchesReq.newBuilder()
                        .setCode(PbLive.LiveSwitchesCode.kLivePushNtySwitch)
                        .setPushNtyDetails(PbLive.LivePushNtyDetails.newBuilder().addAllIgnoredUins(switchOffUids))
                        .build().toByteArray(),
                new LiveSwitchSetHandler(pageTag, true, "updatePushSwitchOffList"));
    }

    /** A user's action in a live room (LiveRoomService.reportUserAction). */
    public static void report(Object action, RoomIdentityEntity identity, long uid) {
        if (identity == null) {
            return;
        }
        StatLogger.d("live_user_action " + action + " room:" + identity.roomId + " uid:" + uid);
    }

    /**
     * Asks for the notice the room's presenter wrote (the side bar shows it); the answer comes back
     * as LiveRoomAnchorNoticeHandler.Result. False, and nothing sent, without a room.
     */
    public static boolean requestAnchorNotice(Object sender, RoomIdentityEntity identity) {
        if (identity == null) {
            return false;
        }
        MiniSockService.requestSock(CMD_LIVE_ANCHOR_NOTICE, PbLive.RoomReq.newBuilder()
                        .setIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(identity.roomId).setUin(identity.uin))
                        .build().toByteArray(),
                new LiveRoomAnchorNoticeHandler(sender, identity.roomId, "anchorNotice"));
        return true;
    }
}
