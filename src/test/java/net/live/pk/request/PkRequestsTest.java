/*
 * Runs a whole PK exchange against the in-process SocketBackend from SocketTestSupport, whose
 * SocketState the test reads and edits directly. Each request goes through call with a tag, and
 * the test asserts on the matching handler's result. The test first learns the app user's uin by
 * sending a link request to room 2, then gives that user room 9 and a follow of room 2's
 * presenter. It then goes through the friend list, the stranger list, a random match and its
 * cancel, a challenge to room 2, the reply from a second device, the PK config and the end. The
 * finally block removes the room, follow and PK partner added here.
 */
package net.live.pk.request;

import static ixdevik.micosocket.SocketTestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbPk;
import com.live.pk.model.PkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.live.pk.LivePkApi;
import backend.socket.SocketBackend;
import backend.socket.SocketState;
import base.net.minisock.handler.LiveCancelRandomPkHandler;
import base.net.minisock.handler.LivePkConfigHandler;
import base.net.minisock.handler.LivePkEndHandler;
import base.net.minisock.handler.LivePkFriendListHandler;
import base.net.minisock.handler.LivePkSendHandler;
import base.net.minisock.handler.LivePkStrangerListHandler;
import base.net.minisock.handler.LiveSytaToAudienceApplyHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import core.net.link.api.MedalLinkApi;
import ixdevik.micosocket.ConnectionsManager;
import ixdevik.micosocket.SocketTestSupport;

/** A presenter's PK over the app's socket: the rooms it may ask, a random wait left, a room asked, taken, ended. */
@RunWith(RobolectricTestRunner.class)
public class PkRequestsTest {

    @Test
    public void aPresenterAsksAFollowedRoomThatTakesThePkThenEndsIt() throws Exception {
        SocketBackend backend = SocketTestSupport.connect();
        SocketState state = backend.state;
        // the app's user is the one who asks room 2 to link
        SocketState.Room room2 = state.rooms.get(2L);
        // This request only reveals the caller: the backend records the sender's uin among room
        // 2's applicants, which is read and cleared next.
        LiveSytaToAudienceApplyHandler.Result asked = call("who", () -> MedalLinkApi.sendLinkRequest("who", new RoomIdentityEntity(2, room2.uin)));
        assertTrue(asked.flag);
        long me = room2.linkApplicants.iterator().next();
        room2.linkApplicants.clear();
        SocketState.Room mine = new SocketState.Room(9, me);
        state.rooms.put(9L, mine);
        // The follow of room 2's presenter is what the friend and stranger lists below are checked
        // against.
        state.user(me).follows.add(room2.uin);
        RoomIdentityEntity identity = new RoomIdentityEntity(9, me);
        RoomIdentityEntity opposite = new RoomIdentityEntity(2, room2.uin);
        try {
            LivePkFriendListHandler.Result friends = call("friends", () -> LivePkApi.fetchFriendList("friends", identity, PkType.NORMAL, false));
            assertEquals(1, friends.rsp.friendList.size());
            assertEquals(room2.uin, friends.rsp.friendList.get(0).userInfo.getUid());
            LivePkStrangerListHandler.Result strangers = call("strangers", () -> LivePkApi.fetchStrangerList("strangers", identity));
            assertTrue(strangers.flag);
            strangers.getNotFriendsList().forEach(info -> assertFalse(info.roomIdentity.uin == room2.uin));

            // The one-slot array lets the lambda hand back the matchup builder, which both cancels
            // pass back.
            PbPk.PKMatchupReq.Builder[] matchup = new PbPk.PKMatchupReq.Builder[1];
            call("random", () -> matchup[0] = PkRequests.startRandomMatch("random", identity, PkType.NORMAL, ""));
            // Starting a random match puts room 9 in the backend's waiting map.
            assertTrue(state.pk.waiting.containsKey(9L));
            LiveCancelRandomPkHandler.Result left = call("cancel", () -> LivePkApi.cancelRandomPk("cancel", identity, matchup[0]));
            assertTrue(left.flag);
            // With nothing left waiting, a second cancel fails with CODE_WRONG_STATE.
            LiveCancelRandomPkHandler.Result again = call("cancel2", () -> LivePkApi.cancelRandomPk("cancel2", identity, matchup[0]));
            assertEquals(SocketState.CODE_WRONG_STATE, again.errorCode);

            LivePkSendHandler.Result sent = call("PK", () -> PkRequests.sendConfigPk("PK", identity, opposite, PkType.NORMAL, "stream9"));
            assertTrue(sent.flag);
            // OtherDevice connects a second client as room 2's presenter, and try-with-resources
            // closes it after the reply.
            try (SocketTestSupport.OtherDevice presenter = new SocketTestSupport.OtherDevice(backend, room2.uin)) {
                // The reply carries the seqNo that the backend stored for the pending challenge to
                // room 2, and setAccept(true) takes the PK.
                ConnectionsManager.Frame taken = presenter.send(PkRequests.CMD_PK_CHALLENGE_REPLY, PbPk.PKChallengeRspReq.newBuilder()
                        .setMe(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(2).setUin(room2.uin))
                        .setOpponent(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(9).setUin(me))
                        .setSeqNo(state.pk.challenges.get(2L).seqNo).setAccept(true).build(), ConnectionsManager.TYPE_RESPONSE);
                assertEquals(SocketState.CODE_OK, PbPk.PKChallengeRspRsp.parseFrom(taken.body).getRspHead().getCode());
            }
            // After the challenge is accepted, the config for room 9 shows it in a PK with room 2
            // as the opposite room.
            LivePkConfigHandler.Result inPk = call("config", () -> PkRequests.fetchPkConfig("config", identity));
            assertTrue(inPk.rsp.inPk);
            assertEquals(2, inPk.rsp.oppositeRoomInfo.roomId);

            LivePkEndHandler.Result ended = call("end", () -> PkRequests.endPk("end", identity, opposite, PkType.NORMAL, "done"));
            assertTrue(ended.flag);
            assertNotNull(ended.rsp);
            // Ending the PK sets room 2's pkWith back to 0.
            assertEquals(0, room2.pkWith);
        } finally {
            state.rooms.remove(9L);
            state.user(me).follows.remove(room2.uin);
            room2.pkWith = 0;
        }
    }
}
