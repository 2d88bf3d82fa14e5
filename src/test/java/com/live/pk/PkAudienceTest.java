/*
 * A viewer joins room 8 through the app's room launcher while two simulated presenter devices, for
 * rooms 8 and 9, speak PK commands to the local socket backend. The test waits on the main thread
 * until the viewer is in the room and the room service has a PK helper, then drives a challenge,
 * an acceptance and an end. At each step it checks the helper's state and the PK view's
 * visibility. The rooms are added to the shared socket state at the start and removed in finally,
 * so later tests see the backend as before.
 */
package com.live.pk;

import static ixdevik.micosocket.SocketTestSupport.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbPk;
import com.live.common.old.task.LivePageSourceType;
import com.live.common.ui.LiveRoomAudienceActivity;
import com.live.service.LiveLinkState;
import com.live.service.LiveRoomService;
import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import backend.http.HttpBackend;
import backend.socket.PkState;
import backend.socket.SocketBackend;
import backend.socket.SocketState;
import base.okhttp.api.TestBackend;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.room.LiveRoomEntity;
import core.app.config.AppConfig;
import ixdevik.micosocket.ConnectionsManager;
import ixdevik.micosocket.SocketTestSupport;

/** A viewer in a room sees its PK: the bout its presenter begins with another room shows in the room's PK view, and goes when he ends it. */
@RunWith(RobolectricTestRunner.class)
public class PkAudienceTest {

    /**
     * Stays null if the test fails before creating it, hence the null check in tearDown.
     */
    private TestBackend http;

    @After
    public void tearDown() {
        if (http != null) {
            http.stop();
        }
        CurrentUserProvider.save(null);
    }

    /**
     * The identity a PK message carries for a room: its room id together with its presenter's uin.
     */
    private static PbLiveCommon.RoomIdentity identity(SocketState.Room room) {
        return PbLiveCommon.RoomIdentity.newBuilder().setRoomId(room.roomId).setUin(room.uin).build();
    }

    @Test
    public void theViewerSeesTheRoomsPkBeginAndEnd() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fresco is initialised once per test process, with its native library directory set to an
        // existing cache directory first.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        UserInfo me = new UserInfo();
        me.setUid(HttpBackend.DEFAULT_UID);
        CurrentUserProvider.save(me);
        SocketBackend socket = SocketTestSupport.connect();
        // Room 8 is the viewer's room and room 9 the rival's; each is built from a room id and a
        // presenter uin.
        SocketState.Room mine = new SocketState.Room(8, 20008);
        SocketState.Room rival = new SocketState.Room(9, 20009);
        socket.state.rooms.put(8L, mine);
        socket.state.rooms.put(9L, rival);
        // Each simulated device signs in as a room's presenter uin and is closed when the try
        // block ends, even if an assertion fails.
        try (SocketTestSupport.OtherDevice presenter = new SocketTestSupport.OtherDevice(socket, mine.uin);
             SocketTestSupport.OtherDevice rivalPresenter = new SocketTestSupport.OtherDevice(socket, rival.uin)) {
            Activity list = Robolectric.buildActivity(Activity.class).setup().get();
            LiveRoomEntity room = new LiveRoomEntity();
            room.identity = new RoomIdentityEntity(8L, 20008L);
            // The launcher only records the intent on the list activity's shadow; the room screen
            // is then built from that intent.
            AppConfig.startLiveRoom(list, room, LivePageSourceType.LIVE_HOT_LIST, Collections.singletonList(room), 0, 2);
            Intent next = Shadows.shadowOf(list).getNextStartedActivity();
            ActivityController<LiveRoomAudienceActivity> roomScreen = Robolectric.buildActivity(LiveRoomAudienceActivity.class, next).setup();
            LiveRoomAudienceActivity screen = roomScreen.get();
            // All three must hold before PK messages are sent: the room link active, the viewer
            // listed in room 8's viewers, and the service's PK helper created.
            awaitMain(() -> LiveLinkState.INSTANCE.isLiveActive() && mine.viewers.contains(HttpBackend.DEFAULT_UID)
                    && LiveRoomService.INSTANCE.getPkBaseHelper() != null);
            PkBaseBizHelper<?> pk = LiveRoomService.INSTANCE.getPkBaseHelper();

            // The presenter asks the other room; its presenter takes it: the bout begins in the viewer's PK view.
            presenter.send(PkState.CMD_PK_SEND, PbPk.PKReq.newBuilder().setMe(identity(mine)).setOpponent(identity(rival)).setPkType(1).build(),
                    ConnectionsManager.TYPE_RESPONSE);
            // The backend records the challenge under the challenged room 9 with a sequence
            // number, and the reply must carry that same number.
            long seq = socket.state.pk.challenges.get(9L).seqNo;
            rivalPresenter.send(PkState.CMD_PK_CHALLENGE_REPLY, PbPk.PKChallengeRspReq.newBuilder().setMe(identity(rival))
                    .setOpponent(identity(mine)).setSeqNo(seq).setAccept(true).build(), ConnectionsManager.TYPE_RESPONSE);
            awaitMain(pk::isPking);
            assertEquals(9L, pk.getOppositeRoomId());
            // The opposite stream id is "live_" followed by the opposite room's id, here 9.
            assertEquals("live_9", pk.getOppositeStreamId());
            View pkView = screen.findViewById(R.id.root_content);
            assertNotNull(pkView);
            assertEquals(View.VISIBLE, pkView.getVisibility());

            // He ends it: the PK view goes.
            presenter.send(PkState.CMD_PK_END, PbPk.PKEndReq.newBuilder().setMe(identity(mine)).setOpponent(identity(rival)).build(),
                    ConnectionsManager.TYPE_RESPONSE);
            awaitMain(() -> !pk.isPking() && pkView.getVisibility() == View.GONE);

            // Destroying the screen must shut the room service down, so the next test finds it
            // uninitialised.
            roomScreen.pause().stop().destroy();
            awaitMain(() -> !LiveRoomService.INSTANCE.isInitialized());
        } finally {
            socket.state.rooms.remove(8L);
            socket.state.rooms.remove(9L);
        }
    }
}
