package com.zalmerio.android.ui.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.data.StreamingPusher2;
import com.zalmerio.android.data.model.chatroom.BarrageChatModel;
import com.zalmerio.android.data.model.chatroom.ChatModelMaker;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.event.FollowEvent;
import com.zalmerio.android.ui.chatroom.dialog.BannedDialog;

import base.okhttp.api.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The live rooms: the broadcaster prepares and starts a live, the viewer opens one, a replay plays
 * and its host is followed. The app here
 * runs only its injection set-up (LiveApplication.initAppComponents), not BaseApplication's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LiveRoomTest.RoomApplication.class)
public class LiveRoomTest {
    public static class RoomApplication extends LiveApplication {
        @Override
        protected void attachBaseContext(Context base) {
            base.getApplicationInfo().nativeLibraryDir = base.getCacheDir().getPath();
            super.attachBaseContext(base);
        }

        @Override
        public void onCreate() {
            initAppComponents();
        }
    }

    private UserModel host;

    @Before
    public void signIn() {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        host = new UserModel();
        host.setUserId(7);
        host.setNickname("Ann");
        LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent().dataManager()
                .getAccountDataManager().saveUser(host);
    }

    @Test
    public void broadcasterOpensTheLiveOnTheServerLikesItAndEndsIt() throws Exception {
        TestBackend server = new TestBackend();
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class,
                LiveActivity.createTitledIntent(RuntimeEnvironment.getApplication(), "Morning run")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PrepareFragment prepare = (PrepareFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PrepareFragment.class.getName());
        assertNotNull(prepare);
        assertEquals("Morning run", prepare.mRoomNameEdt.getText().toString());

        prepare.mStartLiveBtn.performClick();
        TestBackend.awaitTrue(() -> activity.getLiveModel() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PrepareFragment.class.getName()));
        LiveModel live = activity.getLiveModel();
        assertEquals("Morning run", live.getTitle());
        assertEquals(7, live.getUser().getUserId());
        assertEquals("rtmp://127.0.0.1/live/" + live.getLiveId(), live.getPublishUrl());
        assertTrue(StreamingPusher2.getInstance().isPushing());

        // (a tap anywhere on the room is a like; the taps are debounced until the main thread runs)
        activity.findViewById(R.id.click_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.click_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.chatAdapter.getItemCount());

        // Leaving ends the live on the server, then the end screen shows the room's likes.
        activity.onLeaveRoom();
        TestBackend.awaitTrue(() -> activity.findViewById(R.id.txt_users_like) != null
                && "2".equals(((TextView) activity.findViewById(R.id.txt_users_like)).getText().toString()));
        activity.finish();
        assertFalse(StreamingPusher2.getInstance().isPushing());
        server.stop();
    }

    @Test
    public void viewerOpensTheLiveWithItsHost() {
        LiveModel live = new LiveModel();
        live.setLiveId(3);
        UserModel other = new UserModel();
        other.setUserId(9);
        other.setNickname("Bo");
        live.setUser(other);
        WatchActivity activity = Robolectric.buildActivity(WatchActivity.class,
                WatchActivity.createIntent(RuntimeEnvironment.getApplication(), live)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, activity.getLiveModel().getLiveId());
        assertEquals("Bo", ((TextView) activity.findViewById(R.id.tv_hostname)).getText().toString());
    }

    @Test
    public void replayPlaysItsRecordingAndFollowingTheHostIsToldToTheApp() throws Exception {
        TestBackend server = new TestBackend();
        LiveModel live = new LiveModel();
        live.setLiveId(4);
        live.setRecordUrl("http://127.0.0.1/replay/4.mp4");
        UserModel other = new UserModel();
        other.setUserId(9);
        other.setNickname("Bo");
        live.setUser(other);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(live.getRecordUrl()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        final List<FollowEvent> follows = new ArrayList<>();
        Object listener = new Object() {
            @Subscribe
            public void onFollow(FollowEvent event) {
                follows.add(event);
            }
        };
        LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent().eventBus().register(listener);

        ReplayActivity activity = Robolectric.buildActivity(ReplayActivity.class,
                ReplayActivity.newIntent(RuntimeEnvironment.getApplication(), live)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bo", ((TextView) activity.findViewById(R.id.tv_player_name)).getText().toString());

        // The screen asked the server whether the host is followed: he is not, so the button shows.
        TestBackend.awaitTrue(() -> activity.findViewById(R.id.tv_live_follow).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.tv_live_follow).performClick();
        TestBackend.awaitTrue(() -> follows.size() == 1);
        assertEquals(9, follows.get(0).userId);
        assertTrue(follows.get(0).following);
        assertTrue(server.backend.state.user(7).following.containsKey(9L));
        activity.finish();
        server.stop();
    }

    @Test
    public void anotherViewersBarrageGiftAndLikeFromTheRoomsBusShowOnItsViews() {
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class,
                LiveActivity.createIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        String bo = "\"user\":{\"user_id\":9,\"nickname\":\"Bo\"}";
        Bus bus = LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent().eventBus();

        // (each floating item leaves its view when its animation ends, so each is seen as it starts)
        bus.post(new Gson().fromJson("{\"type\":700,\"barrage_type\":1,\"text\":\"Hi\"," + bo + "}",
                BarrageChatModel.class));
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(1, activity.mBarrageView.getChildCount());
        bus.post(ChatModelMaker.fromJson("{\"type\":300,\"color\":\"#ff0000\"," + bo + "}"));
        assertEquals(1, activity.mHeartLayout.getChildCount());
        bus.post(ChatModelMaker.fromJson("{\"type\":400,\"count\":1,\"sequence\":1," + bo
                + ",\"gift\":{\"gift_id\":1,\"name\":\"Rose\",\"gift_type\":1}}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bo", ((TextView) activity.mSerialGiftCV.findViewById(R.id.serial_gift_one)
                .findViewById(R.id.txt_gift_sender)).getText().toString());
        // the first like and the gift are chat lines; a floating-only barrage is not
        assertEquals(2, activity.chatAdapter.getItemCount());
    }

    @Test
    public void aBannedBroadcasterLeavesTheRoomFromTheBanTip() {
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class,
                LiveActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        BannedDialog.newInstance("Muted", "You can't broadcast now").show(activity.getSupportFragmentManager(), "banned");
        shadowOf(Looper.getMainLooper()).idle();
        BannedDialog dialog = (BannedDialog) activity.getSupportFragmentManager().findFragmentByTag("banned");
        View tip = dialog.getView();
        assertEquals("You can't broadcast now", ((TextView) tip.findViewById(R.id.txt_content)).getText().toString());
        assertEquals(View.GONE, tip.findViewById(R.id.btn_confirm).getVisibility());

        tip.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
