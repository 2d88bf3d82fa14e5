/*
 * Exercises the live-room screens against an in-process TestBackend: the signed-in user 7
 * broadcasts from LiveActivity, watches lives in WatchActivity and plays a replay in
 * ReplayActivity. livesFrom opens a live as another host and fetches a list from it onward. as
 * makes raw HTTP calls as any uid. broadcast drives the prepare fragment to start a live. stop
 * closes every live recorded in opened before stopping the server. The saved account decides whose
 * requests the data source makes, so helpers save another UserModel, act, and save host back.
 * Tests wait with awaitTrue or idleFor because the rooms poll the backend.
 */
package com.zalmerio.android.ui.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.StreamingPusher2;
import com.zalmerio.android.data.model.chatroom.BarrageChatModel;
import com.zalmerio.android.data.model.chatroom.BaseChatModel;
import com.zalmerio.android.data.model.chatroom.ChatModelMaker;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.event.FollowEvent;
import com.zalmerio.android.streamingsdk.PushEventListener;
import com.zalmerio.android.ui.chatroom.dialog.BannedDialog;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;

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
            // nativeLibraryDir is replaced with the cache path before super.attachBaseContext
            // runs, so native loading is given an existing directory.
            base.getApplicationInfo().nativeLibraryDir = base.getCacheDir().getPath();
            super.attachBaseContext(base);
        }

        @Override
        public void onCreate() {
            initAppComponents();
        }
    }

    /**
     * The signed-in user 7; helpers that act as another user save it back afterwards so later
     * requests go out as 7 again.
     */
    private UserModel host;
    /**
     * Pairs of {host uid, live id} for the lives opened through livesFrom, plus the one added by
     * the sticker test; stop closes each of them as its own host.
     */
    private final List<int[]> opened = new ArrayList<>();

    /**
     * Runs before each test: initialises Fresco once and saves user 7, named Ann, as the account
     * the data manager's requests act for.
     */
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

    /** The host's live opened on the stand-in and, for user 7 again, the lives of a list (its type) from it on. */
    private ArrayList<LiveModel> livesFrom(TestBackend server, int hostId, String type) {
        DataManager dataManager = LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent().dataManager();
        UserModel broadcaster = new UserModel();
        broadcaster.setUserId(hostId);
        server.backend.state.user(hostId).name = "Host " + hostId;
        // With the broadcaster saved as the account, prepareLive opens the live under hostId
        // rather than under user 7.
        dataManager.getAccountDataManager().saveUser(broadcaster);
        int liveId = dataManager.getDataSource(RuntimeEnvironment.getApplication()).prepareLive("On air", null)
                .toBlocking().first().getLive().getLiveId();
        // Switches back to user 7 so that the list request and everything after it are made as the
        // viewer.
        dataManager.getAccountDataManager().saveUser(host);
        opened.add(new int[]{hostId, liveId});
        ArrayList<LiveModel> lives = dataManager.getDataSource(RuntimeEnvironment.getApplication())
                .getLives(type, null, 0, 100).toBlocking().first().getLiveModels();
        // The list may hold other lives ahead of the new one, so entries are dropped from the
        // front until the new live is first.
        while (lives.get(0).getLiveId() != liveId) {
            lives.remove(0);
        }
        for (LiveModel live : lives) {
            // ShadowMediaPlayer needs media info registered for a data source before it can
            // prepare it; each play URL gets a 60000 ms duration.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(live.getPlayUrl()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        return lives;
    }

    /** Ends the lives the test opened (the stand-in keeps the lives on across tests), then stops the stand-in. */
    private void stop(TestBackend server) {
        DataManager dataManager = LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent().dataManager();
        // Each live is closed while its host is the saved account, the same account that opened
        // it.
        for (int[] live : opened) {
            UserModel broadcaster = new UserModel();
            broadcaster.setUserId(live[0]);
            dataManager.getAccountDataManager().saveUser(broadcaster);
            dataManager.getDataSource(RuntimeEnvironment.getApplication()).closeLive(live[1]).toBlocking().first();
        }
        server.stop();
    }

    /** What another user's app (uid) asks the stand-in; a JSON body posts it. */
    private static String as(TestBackend server, long uid, String path, String json) {
        try {
            // The uid request header names the user this call acts as; the path is appended to the
            // backend's base URL after a slash.
            HttpURLConnection connection = (HttpURLConnection) new URL(server.backend.url() + "/" + path).openConnection();
            connection.setRequestProperty("uid", String.valueOf(uid));
            if (json != null) {
                // Setting doOutput makes HttpURLConnection send a POST with the JSON body; with
                // null json the request stays a GET.
                connection.setDoOutput(true);
                connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // An IOException becomes an AssertionError, so a failed call fails the test and the
            // lambdas need no checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper for a while (the rooms ask for their messages each second). */
    private static void idleFor(long millis) throws InterruptedException {
        // Sleeps 10 ms between idles so background responses can arrive and their posted callbacks
        // run on the next pass; the wall clock bounds the loop.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** The signed-in user (7) starts a live from the broadcaster's room. */
    private ActivityController<LiveActivity> broadcast(String title) throws InterruptedException {
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class,
                LiveActivity.createTitledIntent(RuntimeEnvironment.getApplication(), title)).setup();
        LiveActivity activity = controller.get();
        // Idling runs the fragment transaction that adds PrepareFragment, so the lookup by its
        // class-name tag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        PrepareFragment prepare = (PrepareFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PrepareFragment.class.getName());
        assertEquals(title, prepare.mRoomNameEdt.getText().toString());
        prepare.mStartLiveBtn.performClick();
        // The live model is set only after the prepare request returns, which happens
        // asynchronously.
        TestBackend.awaitTrue(() -> activity.getLiveModel() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Hands WatchActivity only the first live of the list, at index 0, and makes the activity
     * visible so its views are measured and laid out.
     */
    private WatchActivity watch(ArrayList<LiveModel> lives, String type) {
        return Robolectric.buildActivity(WatchActivity.class, WatchActivity.newIntent(RuntimeEnvironment.getApplication(),
                new ArrayList<>(lives.subList(0, 1)), 0, type, -1, null)).setup().visible().get();
    }

    @Test
    public void aHotLivesPlayerPlaysItsAddressFromTheStandIn() throws Exception {
        TestBackend server = new TestBackend();
        WatchActivity activity = watch(livesFrom(server, 51, "hot"), "hot");
        // The loading layout going GONE is taken as the sign that the player has started on the
        // registered media.
        TestBackend.awaitTrue(() -> activity.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        assertTrue(activity.getLiveModel().getPlayUrl().endsWith("/live/" + activity.getLiveModel().getLiveId()));
        activity.finish();
        stop(server);
    }

    @Test
    public void aSwipeGoesOnToTheNextLiveOfTheListLoadedFromTheStandInWithItsHostsFollowButton() throws Exception {
        TestBackend server = new TestBackend();
        // Two lives are opened, by hosts 52 and 53; the second list starts at 53's live, and the
        // swipe is expected to reach lives.get(1).
        livesFrom(server, 52, "new");
        ArrayList<LiveModel> lives = livesFrom(server, 53, "new");
        // User 7 follows 53 in the backend before the screen opens, so the first host's follow
        // button is hidden.
        server.backend.state.user(7).following.put(53L, true);
        WatchActivity activity = watch(lives, "new");
        // Only one live was handed to the screen, so a count above one means it fetched more of
        // the list itself.
        TestBackend.awaitTrue(() -> activity.mChangeRoomLayout.getLiveCount() > 1);
        // the host is followed: no follow button; the next one is not: it shows
        TestBackend.awaitTrue(() -> activity.findViewById(R.id.tv_live_follow).getVisibility() == View.GONE);

        // The swipe goes down at 90% of the width, makes seven moves of 10% each and goes up at
        // 10%, all at 70% of the height and 20 ms apart: a right-to-left drag of 80% of the width
        // over 160 ms.
        int width = activity.mChangeRoomLayout.getWidth();
        float y = activity.mChangeRoomLayout.getHeight() * 0.7f;
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 8; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 8 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            activity.mChangeRoomLayout.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20L, action,
                    width * (0.9f - step * 0.1f), y, 0));
        }
        // The scroll settles over frames: each of 50 passes advances the looper clock 20 ms and
        // calls computeScroll, one second in all, then a final 100 ms lets the room change finish.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.mChangeRoomLayout.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(lives.get(1).getLiveId(), activity.getLiveModel().getLiveId());
        TestBackend.awaitTrue(() -> activity.findViewById(R.id.tv_live_follow).getVisibility() == View.VISIBLE);
        activity.finish();
        stop(server);
    }

    @Test
    public void theHostsFollowButtonFollowsHimAndHisCardShowsHisIdCountsCoinsAndBlockAndReportsHim() throws Exception {
        TestBackend server = new TestBackend();
        WatchActivity activity = watch(livesFrom(server, 100054, "hot"), "hot");
        activity.findViewById(R.id.tv_live_follow).performClick();
        // The follow goes through the backend, so the test waits until user 7's following map
        // holds the host.
        TestBackend.awaitTrue(() -> server.backend.state.user(7).following.containsKey(100054L));
        // A 300-coin gift to the host and a block by user 7 are put into state directly, so the
        // card opened next must show them.
        server.backend.state.gifts.add(new BackendState.Gift(7, 100054, 300, System.currentTimeMillis()));
        server.backend.state.user(7).blocked.add(100054L);

        activity.findViewById(R.id.img_room_creator).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The card is added to the view tree on click; having a parent shows it is attached.
        assertNotNull(activity.userInfoView.getParent());
        View card = activity.userInfoView;
        // The card fills in from the backend asynchronously, so the three are awaited together:
        // the user_id string followed by 100054, "300" coins, and block disabled because 7 already
        // blocked him.
        TestBackend.awaitTrue(() -> (activity.getString(R.string.user_id) + 100054).equals(text(card, R.id.tv_user_id))
                && "300".equals(text(card, R.id.txt_coins)) && !card.findViewById(R.id.tv_block).isEnabled());
        assertEquals("Host 100054", text(card, R.id.txt_username));
        // One fan, from user 7's follow.
        assertEquals("1", text(card, R.id.txt_fans));
        // The coins label is read as the second child of the coins count's parent layout.
        assertEquals("Coins received", ((TextView) ((ViewGroup) card.findViewById(R.id.txt_coins).getParent()).getChildAt(1)).getText().toString());
        // Follow is disabled because user 7 already follows the host.
        assertFalse(card.findViewById(R.id.btn_follow).isEnabled());

        card.findViewById(R.id.iv_report).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.awaitTrue(() -> server.backend.state.reports.size() == 1);
        assertEquals("7", server.backend.state.reports.get(0).get("uid"));
        assertTrue(server.backend.state.reports.get(0).get("extra").contains("\"user_id\":100054"));
        activity.finish();
        stop(server);
    }

    private static String text(View parent, int id) {
        // Throws if the id is missing under parent or is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The room's viewer row, by uid, and its count. */
    private static String viewers(RoomActivity activity) {
        StringBuilder row = new StringBuilder();
        for (UserModel user : activity.userAdapter.getUsers()) {
            // Each uid is followed by a space, so viewers 57 and 7 with a count of 2 read "57 7
            // (2)".
            row.append(user.getUserId()).append(' ');
        }
        return row + "(" + ((TextView) activity.findViewById(R.id.tv_usernums)).getText() + ")";
    }

    @Test
    public void theViewerListShowsWhoIsInTheLiveAndFollowsViewersComingAndLeaving() throws Exception {
        TestBackend server = new TestBackend();
        // A second live, hosted by 58, gives viewers another room to move to.
        int elsewhere = livesFrom(server, 58, "hot").get(0).getLiveId();
        ArrayList<LiveModel> lives = livesFrom(server, 55, "hot");
        DataManager dataManager = LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent().dataManager();
        // User 56 joins the room by asking for its viewers while saved as the account; host is
        // saved back afterwards.
        UserModel earlier = new UserModel();
        earlier.setUserId(56);
        dataManager.getAccountDataManager().saveUser(earlier);
        dataManager.getDataSource(RuntimeEnvironment.getApplication()).getLiveUsers(lives.get(0).getLiveId()).toBlocking().first();
        dataManager.getAccountDataManager().saveUser(host);

        WatchActivity activity = watch(lives, "hot");
        // Opening the room adds user 7, so two viewers are expected: 7 first, then the earlier 56.
        TestBackend.awaitTrue(() -> activity.userAdapter.getUsers().size() == 2);
        assertEquals(7, activity.userAdapter.getUsers().get(0).getUserId());
        assertEquals(56, activity.userAdapter.getUsers().get(1).getUserId());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_usernums)).getText().toString());
        // Asking for the live's users as 57 puts 57 in the room, at the front: "57 7 56 (3)".
        as(server, 57, "live/users?live_id=" + lives.get(0).getLiveId(), null);
        TestBackend.awaitTrue(() -> viewers(activity).equals("57 7 56 (3)"));
        // Asking for another live's users as 56 moves 56 out, leaving "57 7 (2)".
        as(server, 56, "live/users?live_id=" + elsewhere, null);
        TestBackend.awaitTrue(() -> viewers(activity).equals("57 7 (2)"));
        activity.finish();
        stop(server);
    }

    @Test
    public void theHostsRoomFollowsViewersComingAndLeavingAndHisCardOfOneOffersBlock() throws Exception {
        TestBackend server = new TestBackend();
        LiveActivity activity = broadcast("Crowd").get();
        // (the streaming SDK tells that the push reached the server: the room opens)
        StreamingPusher2.getInstance().onPushEvent(PushEventListener.STREAMING_PUSH_OK, 0);
        // Viewers 61 and then 62 join; the newest is listed first, so the row reads "62 61 (2)".
        int live = activity.getLiveModel().getLiveId();
        as(server, 61, "live/users?live_id=" + live, null);
        as(server, 62, "live/users?live_id=" + live, null);
        TestBackend.awaitTrue(() -> viewers(activity).equals("62 61 (2)"));
        // User 63 prepares a second live and its id is read from the reply's live object, so
        // viewer 61 has another room to leave to.
        String elsewhere = new Gson().fromJson(as(server, 63, "live/prepare", null), com.google.gson.JsonObject.class)
                .getAsJsonObject("live").get("live_id").getAsString();
        as(server, 61, "live/users?live_id=" + elsewhere, null);
        TestBackend.awaitTrue(() -> viewers(activity).equals("62 (1)"));

        // Tapping the first row opens viewer 62's card, and in the host's room that card shows the
        // block button.
        TestBackend.awaitTrue(() -> activity.mRoomUsersRV.getChildCount() > 0);
        activity.mRoomUsersRV.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.userInfoView.findViewById(R.id.tv_block).getVisibility());
        // This test does not use opened, so it closes both lives itself: 63's through as, and 7's
        // through onLeaveRoom, confirmed when live/status no longer has a live_id.
        as(server, 63, "live/close?live_id=" + elsewhere, null);
        activity.onLeaveRoom();
        TestBackend.awaitTrue(() -> !as(server, 7, "live/status?user_id=7", null).contains("live_id"));
        activity.finish();
        server.stop();
    }

    @Test
    public void broadcasterOpensTheLiveOnTheServerLikesItAndEndsIt() throws Exception {
        TestBackend server = new TestBackend();
        LiveActivity activity = broadcast("Morning run").get();
        // The prepare fragment is removed once the live starts.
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
        // Two taps give a single chat line because only the first like is shown there, while the
        // server counts both likes.
        assertEquals(1, activity.chatAdapter.getItemCount());
        // User 60 joins as a viewer and follows 7, which gives the end screen one viewer and one
        // new follower.
        as(server, 60, "live/users?live_id=" + live.getLiveId(), null);
        as(server, 60, "user/follow", "{\"user_id\":7}");
        TestBackend.awaitTrue(() -> as(server, 7, "live/statistic?live_id=" + live.getLiveId(), null).contains("\"like_count\":2"));

        // Leaving ends the live on the server, then the end screen shows its viewers and likes as the stand-in counted them.
        activity.onLeaveRoom();
        // The end screen replaces the room views, so the like count view may be null until it is
        // shown.
        TestBackend.awaitTrue(() -> activity.findViewById(R.id.txt_users_like) != null
                && "2".equals(((TextView) activity.findViewById(R.id.txt_users_like)).getText().toString()));
        assertEquals("1", ((TextView) activity.findViewById(R.id.txt_users_num)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_followers_num)).getText().toString());
        activity.finish();
        assertFalse(StreamingPusher2.getInstance().isPushing());
        server.stop();
    }

    @Test
    public void theEndScreensDeleteDeletesTheLivesReplay() throws Exception {
        TestBackend server = new TestBackend();
        LiveActivity activity = broadcast("Short one").get();
        // Leaving ends the live, and the delete-replay control is awaited because it appears only
        // after the close returns.
        activity.onLeaveRoom();
        TestBackend.awaitTrue(() -> activity.findViewById(R.id.tv_delete_replay) != null
                && activity.findViewById(R.id.tv_delete_replay).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.tv_delete_replay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.awaitTrue(() -> activity.findViewById(R.id.tv_delete_replay).getVisibility() == View.GONE);
        assertEquals(activity.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        // User 7's replay list must no longer hold this live id; the trailing comma keeps live 12
        // from matching 123.
        assertFalse(as(server, 7, "user/replays?user_id=7&offset=0&count=100", null)
                .contains("\"live_id\":" + activity.getLiveModel().getLiveId() + ","));
        activity.finish();
        server.stop();
    }

    @Test
    public void anotherViewersLineLikeAndBarrageReachTheRoomAndTheViewersOwnLineShowsOnce() throws Exception {
        TestBackend server = new TestBackend();
        ArrayList<LiveModel> lives = livesFrom(server, 57, "hot");
        // Each body starts with the room id field and the type fields are appended: 200 a text
        // line, 300 a like with a colour, 700 a barrage.
        String room = "{\"room_id\":" + lives.get(0).getLiveId() + ",";
        WatchActivity activity = watch(lives, "hot");
        as(server, 58, "room/message/send", room + "\"msg_public_type\":200,\"content\":\"Hello\"}");
        as(server, 58, "room/message/send", room + "\"msg_public_type\":300,\"content\":\"#ff0000\"}");
        as(server, 58, "room/barrage/send", room + "\"msg_public_type\":700,\"content\":\"Wow\"}");
        // All three messages from user 58 reach the room through its message polling.
        TestBackend.awaitTrue(() -> activity.chatAdapter.getItemCount() == 3);

        activity.onSendMessage("Hi all", false);
        // the host's client gets everyone's, the viewer's own line among them; the viewer sees it once
        TestBackend.awaitTrue(() -> as(server, 57, "room/messages?live_id=" + lives.get(0).getLiveId(), null).contains("Hi all"));
        idleFor(2500);
        // Each message is recorded as "type uid".
        List<String> lines = new ArrayList<>();
        for (BaseChatModel message : activity.chatAdapter.getMessages()) {
            lines.add(message.getType() + " " + message.getUser().getUserId());
        }
        // (newest first)
        assertEquals(List.of("200 7", "700 58", "300 58", "200 58"), lines);
        activity.finish();
        stop(server);
    }

    @Test
    public void theHostsStickerCatalogueIsTheStandInsAndAPlacedStickerShowsToTheViewers() throws Exception {
        TestBackend server = new TestBackend();
        ActivityController<LiveActivity> controller = broadcast("Stickers");
        LiveActivity host = controller.get();
        // The broadcast's live is recorded so that stop closes it as user 7.
        opened.add(new int[]{7, host.getLiveModel().getLiveId()});
        host.findViewById(R.id.img_host_decoration).performClick();
        // Idles for a second so the decoration panel's posted work runs before the sticker icon is
        // tapped.
        idleFor(1000);
        host.findViewById(R.id.iv_sticker_icon).performClick();
        LinearLayout catalogue = host.findViewById(R.id.ll_sticker_list);
        // The catalogue comes from the backend, which is expected to offer three stickers.
        TestBackend.awaitTrue(() -> catalogue.getChildCount() == 3);
        catalogue.getChildAt(0).performClick();
        host.findViewById(R.id.tv_sticker_done).performClick();
        // The host's activity is torn down while the live stays open on the server.
        controller.pause().stop().destroy();

        UserModel viewer = new UserModel();
        // Viewer 61 is saved as the account so that the watch screen's requests go out as 61.
        viewer.setUserId(61);
        LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent().dataManager().getAccountDataManager().saveUser(viewer);
        WatchActivity activity = Robolectric.buildActivity(WatchActivity.class,
                WatchActivity.createIntent(RuntimeEnvironment.getApplication(), host.getLiveModel())).setup().get();
        // stickerView may be null until the room has set it up; the placed sticker shows as its
        // one child.
        TestBackend.awaitTrue(() -> activity.stickerView != null && activity.stickerView.getChildCount() == 1);
        activity.finish();
        stop(server);
    }

    @Test
    public void aForcedStopEndsTheLiveOnTheServer() throws Exception {
        TestBackend server = new TestBackend();
        LiveActivity activity = broadcast("Stopped").get();
        // Called with 1004, after which the test waits until user 7's live status reply no longer
        // holds a live_id.
        activity.dismissRedPacketDialogs(1004);
        TestBackend.awaitTrue(() -> !as(server, 7, "live/status?user_id=7", null).contains("live_id"));
        activity.finish();
        server.stop();
    }

    @Test
    public void viewerOpensTheLiveWithItsHost() {
        // No server is used here: only the live id and host name that the screen takes from the
        // intent's LiveModel are checked.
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
        // The recording URL gets media info so that ShadowMediaPlayer can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(live.getRecordUrl()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        final List<FollowEvent> follows = new ArrayList<>();
        // An anonymous Otto subscriber collects every FollowEvent posted on the app's bus.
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
        // One FollowEvent is expected with the host's uid and following set to true, and the
        // backend records 7 following 9.
        TestBackend.awaitTrue(() -> follows.size() == 1);
        assertEquals(9, follows.get(0).userId);
        assertTrue(follows.get(0).following);
        assertTrue(server.backend.state.user(7).following.containsKey(9L));
        activity.finish();
        server.stop();
    }

    @Test
    public void anotherViewersBarrageGiftAndLikeFromTheRoomsBusShowOnItsViews() {
        // No server is used: chat models are posted straight onto the bus the room listens to.
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class,
                LiveActivity.createIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // JSON for the sender, user 9 named Bo, reused in each message.
        String bo = "\"user\":{\"user_id\":9,\"nickname\":\"Bo\"}";
        Bus bus = LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent().eventBus();

        // (each floating item leaves its view when its animation ends, so each is seen as it starts)
        bus.post(new Gson().fromJson("{\"type\":700,\"barrage_type\":1,\"text\":\"Hi\"," + bo + "}",
                BarrageChatModel.class));
        // runOneTask runs only the barrage's posted start, so its view is counted before its
        // animation ends and removes it.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(1, activity.mBarrageView.getChildCount());
        bus.post(ChatModelMaker.fromJson("{\"type\":300,\"color\":\"#ff0000\"," + bo + "}"));
        // The like is checked without idling, so its heart is added while the post is handled.
        assertEquals(1, activity.mHeartLayout.getChildCount());
        bus.post(ChatModelMaker.fromJson("{\"type\":400,\"count\":1,\"sequence\":1," + bo
                + ",\"gift\":{\"gift_id\":1,\"name\":\"Rose\",\"gift_type\":1}}"));
        // The gift needs the looper idled before its sender's name shows in the first serial gift
        // slot.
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
        // The ban tip is shown directly as a fragment tagged "banned", and idling commits the
        // transaction.
        BannedDialog.newInstance("Muted", "You can't broadcast now").show(activity.getSupportFragmentManager(), "banned");
        shadowOf(Looper.getMainLooper()).idle();
        BannedDialog dialog = (BannedDialog) activity.getSupportFragmentManager().findFragmentByTag("banned");
        View tip = dialog.getView();
        assertEquals("You can't broadcast now", ((TextView) tip.findViewById(R.id.txt_content)).getText().toString());
        // This tip has no confirm button, so cancel is the only way out of it.
        assertEquals(View.GONE, tip.findViewById(R.id.btn_confirm).getVisibility());

        tip.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
