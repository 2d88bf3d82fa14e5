/*
 * Runs live-room handlers against a connected SocketBackend, whose room state a test may edit
 * before it sends a request: notice and last message, ban status, game entrance, lucky draw, super
 * winner config and control, link-mic apply and invite, family invite and PK matchup. Several
 * checks expect a refusal: a room that doesn't exist, a second apply, and control or a PK from a
 * user who isn't the room's presenter.
 */
package base.net.minisock.handler;

import static ixdevik.micosocket.SocketTestSupport.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvalix.model.protobuf.PbLive;
import com.lanvalix.model.protobuf.PbLiveCall;
import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbPk;
import com.live.pk.model.PkType;
import com.lanvalix.model.protobuf.PbSuperWinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.socket.SocketBackend;
import backend.socket.SocketState;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.superwinner.SuperWinnerStatus;
import ixdevik.micosocket.SocketTestSupport;

/** The live room handlers through the app's socket and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomHandlersTest {

    /**
     * Room 1 belongs to uin 20001, and the constants below build requests for it.
     */
    private static final PbLiveCommon.RoomIdentity ROOM_1 = PbLiveCommon.RoomIdentity.newBuilder().setRoomId(1).setUin(20001).build();
    /**
     * Room 2 belongs to uin 20002; its id turns up at the end of the game entrance URL.
     */
    private static final PbLiveCommon.RoomIdentity GAME_ROOM = PbLiveCommon.RoomIdentity.newBuilder().setRoomId(2).setUin(20002).build();
    private static final PbLive.RoomReq ROOM_1_REQ = PbLive.RoomReq.newBuilder().setIdentity(ROOM_1).build();

    @Test
    public void roomTextsComeFromTheRoom() throws Exception {
        // connect returns the backend, whose rooms map is keyed by room id, so the notice and last
        // message are set before the requests read them.
        SocketBackend backend = SocketTestSupport.connect();
        backend.state.rooms.get(1L).notice = "Songs at nine";
        backend.state.rooms.get(1L).lastMsg = "Thanks all";

        LiveRoomAnchorNoticeHandler.Result notice = request(SocketState.CMD_LIVE_ANCHOR_NOTICE, ROOM_1_REQ, "notice",
                new LiveRoomAnchorNoticeHandler("notice", 1, "notice"));
        assertEquals("Songs at nine", notice.anchorNotice);
        // Room 99 is not in the state and its identity has no uin, so the handler reports failure.
        LiveRoomAnchorNoticeHandler.Result noRoom = request(SocketState.CMD_LIVE_ANCHOR_NOTICE,
                PbLive.RoomReq.newBuilder().setIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(99)).build(), "noRoom",
                new LiveRoomAnchorNoticeHandler("noRoom", 99, "notice"));
        assertFalse(noRoom.flag);

        RoomIdentityEntity identity = new RoomIdentityEntity(1, 20001);
        LiveRoomLastMsgHandler.Result last = request(SocketState.CMD_LIVE_LAST_MSG, ROOM_1_REQ, "last",
                new LiveRoomLastMsgHandler("last", identity, "lastMsg"));
        assertEquals("Thanks all", last.lastMsgRsp.content);
        // The result echoes the identity the handler was built with.
        assertEquals(identity, last.roomIdentity);
    }

    @Test
    public void banStatusGameEntranceAndLuckyDraw() throws Exception {
        SocketBackend backend = SocketTestSupport.connect();
        // Putting 555 on room 1's ban list is expected to give ban status 1; the result also
        // echoes 555 as the target.
        backend.state.rooms.get(1L).banned.add(555L);
        LiveUserBanStatusHandler.Result ban = request(SocketState.CMD_LIVE_BAN_STATUS, PbLive.LiveUserBanStatusReq.newBuilder()
                .setIdentity(ROOM_1).setUin(555).build(), "ban", new LiveUserBanStatusHandler("ban", "ban", 555));
        assertEquals(1, ban.banStatus);
        assertEquals(555, ban.targetUid);

        LiveGameH5EntranceHandler.Result game = request(SocketState.CMD_LIVE_H5_ENTRANCE,
                PbLive.RoomReq.newBuilder().setIdentity(GAME_ROOM).build(), "game", new LiveGameH5EntranceHandler("game", "h5"));
        assertTrue(game.h5GameEntranceRspEntity.url.endsWith("/game/2"));

        // Switching the lucky draw on in the room state is expected to show up in the config the
        // handler returns.
        backend.state.rooms.get(1L).luckyDrawOn = true;
        LiveLuckyDrawCfgHandler.Result draw = request(SocketState.CMD_LIVE_LUCKY_DRAW_CFG, ROOM_1_REQ, "draw",
                new LiveLuckyDrawCfgHandler("draw", "luckyDraw"));
        assertTrue(draw.luckyDrawConfig.on);
    }

    @Test
    public void superWinnerConfigThenOnlyThePresenterControlsIt() throws Exception {
        LiveSupperWinnerCfgHandler.Result cfg = request(SocketState.CMD_SUPER_WINNER_CFG,
                PbSuperWinner.SuperWinnerCfgReq.newBuilder().setIdentity(ROOM_1).build(), "cfg", new LiveSupperWinnerCfgHandler("cfg", "cfg"));
        assertTrue(cfg.flag);
        // The room's super winner config is expected to hold three entries.
        assertEquals(3, cfg.rsp.config.size());

        LiveSendSupperWinnerCtrlHandler.Result ctrl = request(SocketState.CMD_SUPER_WINNER_CTRL, PbSuperWinner.SuperWinnerCtrlReq.newBuilder()
                .setIdentity(ROOM_1).setStatus(1).build(), "ctrl", new LiveSendSupperWinnerCtrlHandler("ctrl", "ctrl", true, SuperWinnerStatus.PREPARE));
        // The control request is refused with CODE_NOT_PRESENTER, yet the result still carries the
        // PREPARE status that was passed to the handler.
        assertFalse(ctrl.flag);
        assertEquals(SocketState.CODE_NOT_PRESENTER, ctrl.errorCode);
        assertEquals(SuperWinnerStatus.PREPARE, ctrl.superWinnerStatus);

        // Nobody started the game in this room, so joining it fails.
        LiveSendSuperWinnerPlayerJoinHandler.Result join = request(SocketState.CMD_SUPER_WINNER_JOIN,
                PbSuperWinner.SuperWinnerPlayerJoinReq.newBuilder().setIdentity(ROOM_1).build(), "join",
                new LiveSendSuperWinnerPlayerJoinHandler("join", "join"));
        assertEquals(SocketState.CODE_WRONG_STATE, join.errorCode);
    }

    @Test
    public void linkMicApplyOnceAndPresenterOnlyInvites() throws Exception {
        RoomIdentityEntity identity = new RoomIdentityEntity(3, 20003);
        // Room 3 belongs to 20003. The same apply request is sent twice: the first succeeds and
        // the second is refused.
        PbLiveCall.CallLinkReq apply = PbLiveCall.CallLinkReq.newBuilder()
                .setIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(3).setUin(20003)).build();
        LiveSytaToAudienceApplyHandler.Result first = request(SocketState.CMD_LINK_AUDIENCE_APPLY, apply, "apply1",
                new LiveSytaToAudienceApplyHandler("apply1", identity, "apply"));
        assertTrue(first.flag);
        LiveSytaToAudienceApplyHandler.Result again = request(SocketState.CMD_LINK_AUDIENCE_APPLY, apply, "apply2",
                new LiveSytaToAudienceApplyHandler("apply2", identity, "apply"));
        assertFalse(again.flag);

        // Inviting uin 777 in room 1 fails at the reply head, but the result still gives the
        // audience uid as the string 777.
        LiveSytaToInviteAudienceHandler.Result invite = request(SocketState.CMD_LINK_INVITE_AUDIENCE, PbLiveCall.CallLinkReq.newBuilder()
                .setIdentity(ROOM_1).setUin(777).build(), "invite", new LiveSytaToInviteAudienceHandler("invite", "20001", "777", "invite"));
        assertEquals("777", invite.callInviteAudienceJoinRsp.audienceUid);
        assertFalse(invite.callInviteAudienceJoinRsp.rspHead.isSuccess());

        LiveRecruitFamilyInviteHandler.Result family = request(SocketState.CMD_LIVE_FAMILY_INVITE, PbLive.RecruitFamilyInviteReq.newBuilder()
                .setIdentity(ROOM_1).setInviteAll(true).build(), "family", new LiveRecruitFamilyInviteHandler("family", "family", true));
        // isInviteAll echoes the true passed to the handler.
        assertTrue(family.isInviteAll);
    }

    @Test
    public void aPkInviteComesFromThePresenterOnly() throws Exception {
        // The request carries TEAM's numeric value; the refused result still reports PkType.TEAM,
        // taken from the handler.
        LivePkSendFriendOr2v2Handler.Result pk = request(SocketState.CMD_PK_MATCHUP, PbPk.PKMatchupReq.newBuilder()
                .setIdentity(ROOM_1).setPkType(PkType.TEAM.getValue()).build(), "pk", new LivePkSendFriendOr2v2Handler("pk", "pk", PkType.TEAM));
        assertFalse(pk.flag);
        assertEquals(SocketState.CODE_NOT_PRESENTER, pk.errorCode);
        assertEquals(PkType.TEAM, pk.pkType);
    }
}
