package core.net.link.api;

import static ixdevik.micosocket.SocketTestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvalix.model.protobuf.PbLiveCall;
import com.lanvalix.model.protobuf.PbLiveCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.socket.SocketBackend;
import backend.socket.SocketState;
import base.net.minisock.handler.LiveListRoomAudienceHandler;
import base.net.minisock.handler.LiveSytaToAudienceApplyHandler;
import base.net.minisock.handler.LiveSytaToHungUpCallHandler;
import base.net.minisock.handler.LiveSytaToRespondInviteHandler;
import base.net.minisock.handler.LiveSytaToUserWaitingHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import core.biz.api.live.RoomListApi;
import ixdevik.micosocket.ConnectionsManager;
import ixdevik.micosocket.SocketTestSupport;

/** A viewer's link request over the app's socket: listed, taken by the presenter, then joined as a seat. */
@RunWith(RobolectricTestRunner.class)
public class MedalLinkApiTest {

    @Test
    public void aViewerTakenByThePresenterJoinsALinkSeat() throws Exception {
        SocketBackend backend = SocketTestSupport.connect();
        SocketState.Room room = backend.state.rooms.get(1L);
        // Room state is shared with other tests, so earlier applicants are cleared; after
        // applying, the one entry left is this client's uid.
        room.linkApplicants.clear();
        // The identity holds room id 1 and the room's uin, the same pair the presenter's reply
        // sends below.
        RoomIdentityEntity identity = new RoomIdentityEntity(1, room.uin);

        LiveSytaToAudienceApplyHandler.Result applied = call("apply", () -> MedalLinkApi.sendLinkRequest("apply", identity));
        assertTrue(applied.flag);
        long me = room.linkApplicants.iterator().next();
        LiveSytaToUserWaitingHandler.Result waiting = call("callers", () -> MedalLinkApi.fetchApplyList("callers", identity));
        assertEquals(me, waiting.liveLinkUsers.get(0).uid);

        // only the presenter hangs up a call
        LiveSytaToHungUpCallHandler.Result notMine = call("hangup", () -> MedalLinkApi.hungUpCall("hangup", identity, me, null, false));
        assertFalse(notMine.flag);
        assertEquals(SocketState.CODE_NOT_PRESENTER, notMine.errorCode);

        // The presenter's socket is closed right after its reply; the acceptance stays in the
        // server state that the join below depends on.
        try (SocketTestSupport.OtherDevice presenter = new SocketTestSupport.OtherDevice(backend, room.uin)) {
            // The presenter agrees to this client's uid, and the response head's code tells
            // whether the server accepted it.
            ConnectionsManager.Frame taken = presenter.send(MedalLinkApi.CMD_LINK_CALLER_REPLY, PbLiveCall.C2SCallerReplyReq.newBuilder()
                    .setIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(1).setUin(room.uin)).setUin(me).setAgree(true).build(),
                    ConnectionsManager.TYPE_RESPONSE);
            assertEquals(SocketState.CODE_OK, PbLiveCall.LinkOpRsp.parseFrom(taken.body).getRspHead().getCode());
        }

        LiveSytaToRespondInviteHandler.Result joined = call("join", () -> MedalLinkApi.respondInvite("join", identity, true, true));
        assertTrue(joined.flag);
        assertTrue(joined.isRequest);
        assertTrue(joined.respondInviteResultRsp.agreed);
        // The link id is built from the room id and the uid, so room 1 and uid 42 would give
        // "link_1_42".
        assertEquals("link_1_" + me, joined.respondInviteResultRsp.linkId);
        assertTrue(backend.state.link.linksOf(1).containsKey(me));
        // the invite is used up
        LiveSytaToRespondInviteHandler.Result again = call("join2", () -> MedalLinkApi.respondInvite("join2", identity, true, true));
        assertEquals(SocketState.CODE_WRONG_STATE, again.errorCode);
        // Removes the link so later tests find room 1 without it.
        backend.state.link.linksOf(1).clear();

        // the presenter's invite list pages the room's viewers
        room.viewers.add(me);
        // Starting at 0 gives a page that includes this client, and starting at the viewer count
        // gives an empty page.
        LiveListRoomAudienceHandler.Result viewers = call("viewers", () -> RoomListApi.fetchViewerList("viewers", identity, 0, 0));
        assertTrue(viewers.rsp.users.stream().anyMatch(user -> user.getUid() == me));
        LiveListRoomAudienceHandler.Result past = call("past", () -> RoomListApi.fetchViewerList("past", identity, room.viewers.size(), 0));
        assertTrue(past.rsp.users.isEmpty());
        // Removes the uid again, since the room's viewers are shared with other tests.
        room.viewers.remove(me);
    }
}
