/*
 * Runs the live-list handlers over the socket: switches set and then queried, followed presenters,
 * nearby rooms paged with a set of rooms already shown, the operation link, recommendations that
 * skip followed presenters, the follow tip delivered on the event bus, country configs, and QR
 * sign-in codes that work once. Tests that depend on follows first call
 * SocketTestSupport.connect() and add one uin to every user's follow set in the backend state,
 * before any request is sent.
 */
package base.net.minisock.handler;

import static ixdevik.micosocket.SocketTestSupport.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvalix.model.protobuf.PbLive;

import com.lanvalix.event.bus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.socket.SocketState;
import base.syncbox.model.live.opt.LiveOpType;
import base.sys.utils.LiveFollowTipUtils;
import event.bus.annotation.EventSubscribe;
import core.net.api.live.RoomListApi;
import lib.net.api.qrcode.QRLoginReporter;
import ixdevik.micosocket.SocketTestSupport;

/** The switches, room list, recommendation and QR sign-in handlers through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LiveListHandlersTest {

    /**
     * Builds a switches query for a single code; both switch getters below use it.
     */
    private static PbLive.LiveSwitchesQureyReq query(PbLive.LiveSwitchesCode code) {
        return PbLive.LiveSwitchesQureyReq.newBuilder().setCode(code).build();
    }

    @Test
    public void switchesAreSetThenReadBack() throws Exception {
        LiveSwitchSetHandler.Result set = request(SocketState.CMD_LIVE_SWITCH_SET, PbLive.LiveSetSwitchesReq.newBuilder()
                .setCode(PbLive.LiveSwitchesCode.kLiveInvisibleSwitch).setValue(PbLive.SwitchStatus.kSwitchOn).build(),
                "set", new LiveSwitchSetHandler("set", false, "set"));
        assertTrue(set.actionResult);
        LiveSwitchGetInvisibleHandler.Result invisible = request(SocketState.CMD_LIVE_SWITCH_QUERY,
                query(PbLive.LiveSwitchesCode.kLiveInvisibleSwitch), "invisible", new LiveSwitchGetInvisibleHandler("invisible", "get"));
        assertTrue(invisible.isInvisible);

        // Turns push notices off for uin 20002 and discards the result; the query that follows
        // checks the effect.
        request(SocketState.CMD_LIVE_SWITCH_SET, PbLive.LiveSetSwitchesReq.newBuilder().setCode(PbLive.LiveSwitchesCode.kLivePushNtySwitch)
                .setValue(PbLive.SwitchStatus.kSwitchOff).setUin(20002).build(), "off", new LiveSwitchSetHandler("off", true, "set"));
        LiveSwitchGetPushHandler.Result push = request(SocketState.CMD_LIVE_SWITCH_QUERY,
                query(PbLive.LiveSwitchesCode.kLivePushNtySwitch), "push", new LiveSwitchGetPushHandler("push", "get"));
        // The push switch as a whole still reads on, and the off setting shows up only in
        // switchOffLives, as the single uin 20002.
        assertTrue(push.isSWitchOn);
        assertEquals(Arrays.asList(20002L), push.switchOffLives);
    }

    @Test
    public void followedPresentersNearbyRoomsAndTheOperationBar() throws Exception {
        // Every user follows 20001, so the presenters list below can contain that uin.
        SocketTestSupport.connect().state.users.values().forEach(user -> user.follows.add(20001L));
        AtomicReference<LiveAnchorPushSettingsHandler.Result> settings = new AtomicReference<>();
        // The call waits on the tag unused, while the handler's own tag is presenters. The
        // override keeps the real result in settings, then posts a second Result under unused so
        // that the call has something under its tag to return.
        SocketTestSupport.call("unused", () -> RoomListApi.loadFollowPresenters(0,
                new LiveAnchorPushSettingsHandler("presenters", 0, "presenters") {
                    @Override
                    protected void onSettingsResult(Result result) {
                        settings.set(result);
                        new Result("unused", true, 0, 0).post();
                    }
                }));
        assertEquals(20001L, settings.get().followPresentersRsp.presenters.get(0).getPushUserId());

        // The same set is passed to all three nearby queries, and the expected results show it
        // collecting the rooms already returned. After that, page 0 asked again comes back empty.
        HashSet<Long> shown = new HashSet<>();
        // Page 0 with 2 rooms per page; the first room has distance 300, so the nearest room comes
        // first.
        LiveListNearbyHandler.Result nearby = SocketTestSupport.call("nearby",
                () -> RoomListApi.queryNearbyRooms("nearby", 0, 0, 2, true, shown));
        assertEquals(2, nearby.mEntityList.size());
        assertEquals(300, nearby.mEntityList.get(0).distance);
        // The next page has the last room; the rooms shown are left out of a page asked again.
        LiveListNearbyHandler.Result next = SocketTestSupport.call("next",
                () -> RoomListApi.queryNearbyRooms("next", 0, 1, 2, false, shown));
        assertEquals(5000, next.mEntityList.get(0).distance);
        LiveListNearbyHandler.Result again = SocketTestSupport.call("again",
                () -> RoomListApi.queryNearbyRooms("again", 0, 0, 2, false, shown));
        assertTrue(again.mEntityList.isEmpty());

        LiveListOpHandler.Result op = SocketTestSupport.call("op", () -> RoomListApi.requestLiveOp("op", LiveOpType.HOT));
        // The HOT operation is expected to give a link ending in /op/1.
        assertTrue(op.opLink.endsWith("/op/1"));
    }

    @Test
    public void recommendedRoomsLeaveOutTheFollowedOnes() throws Exception {
        SocketTestSupport.connect().state.users.values().forEach(user -> user.follows.add(20002L));
        LiveUserRecoHandler.Result reco = request(SocketState.CMD_LIVE_CIRCLE_RECOMMEND, PbLive.RoomListQueryReq.getDefaultInstance(),
                "reco", new LiveUserRecoHandler("reco", "reco"));
        assertFalse(reco.getRoomList().isEmpty());
        // No room in the recommendation may belong to 20002, the presenter every user follows.
        reco.getRoomList().forEach(room -> assertTrue(room.identity.uin != 20002L));
    }

    @Test
    public void followedRoomsGiveTheFollowTipAndCountriesAndRecommendationsComeFromTheRooms() throws Exception {
        SocketTestSupport.connect().state.users.values().forEach(user -> user.follows.add(20002L));
        List<LiveFollowTipUtils.LiveFollowTips> tips = new ArrayList<>();
        // An anonymous subscriber collects every LiveFollowTips event into tips.
        Object tipSubscriber = new Object() {
            @EventSubscribe
            public void onTips(LiveFollowTipUtils.LiveFollowTips event) {
                tips.add(event);
            }
        };
        // Unregistering in finally keeps the subscriber off the bus even when an assertion fails,
        // so later tests don't feed it.
        EventBus.register(tipSubscriber);
        try {
            // The tip's request is sent inside the call, so that its answer can't come before the call listens.
            AtomicBoolean fetched = new AtomicBoolean();
            // The call waits on the LIVE_FOLLOW_TIP tag, while fetched records whether
            // fetchLiveFollowTip reported sending a request.
            LiveListFollowOnlineHandler.Result follow = SocketTestSupport.call("LIVE_FOLLOW_TIP",
                    () -> fetched.set(LiveFollowTipUtils.fetchLiveFollowTip()));
            assertTrue(fetched.get());
            assertTrue(follow.roomList.stream().anyMatch(room -> room.identity.uin == 20002L));
            // The followed presenter's game room gives the tip its avatar; the next hour asks no more.
            assertEquals(Arrays.asList("avatar_20002"), tips.get(0).fids);
            assertFalse(LiveFollowTipUtils.fetchLiveFollowTip());
        } finally {
            EventBus.unregister(tipSubscriber);
        }

        LiveListCountryConfigHandler.Result countries = SocketTestSupport.call("discover", () -> RoomListApi.loadCountryConfig("discover", true));
        // Two countries are expected, with US first in the list.
        assertEquals(2, countries.countryListCfgRsp.countries.size());
        assertEquals("US", countries.countryListCfgRsp.countries.get(0).country);

        LiveListRoomRecommendHandler.Result recommend = SocketTestSupport.call("slide", () -> RoomListApi.requestRecommendList("slide"));
        assertEquals(3, recommend.recommendRsp.roomList.size());
    }

    @Test
    public void aQrCodeSignsInOnce() throws Exception {
        // The same QR content is reported twice under different tags; the first report succeeds
        // and the second gets CODE_QRCODE_EXPIRED.
        QRcodeLoginHandler.Result first = SocketTestSupport.call("qr1", () -> QRLoginReporter.report("qr1", "qrlogin:abc"));
        assertTrue(first.rspHeadEntity.isSuccess());
        QRcodeLoginHandler.Result second = SocketTestSupport.call("qr2", () -> QRLoginReporter.report("qr2", "qrlogin:abc"));
        assertEquals(SocketState.CODE_QRCODE_EXPIRED, second.rspHeadEntity.code);
    }
}
