/*
 * Drives the audience room from a list's pick to leaving it, using Robolectric with an HTTP
 * backend and a socket backend whose state the tests read and change directly. startBackends
 * initialises Fresco once, starts the HTTP backend, signs in the default user and connects the
 * socket; tearDown stops the HTTP backend and signs the user out again. Each room test ends by
 * destroying the room screen and waiting until the singleton room service is no longer
 * initialised, so the next test starts without it. Backend room state outlives a test, so the bout
 * between rooms 1 and 3 is restored where a test ends it. Other users act in the room through
 * extra socket devices, and each wait polls the main thread through awaitMain.
 */
package com.live.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import backend.http.HttpBackend;
import backend.socket.SocketBackend;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import backend.socket.SocketState;
import com.google.protobuf.ByteString;
import com.lanvalix.model.protobuf.PbLive;
import com.lanvalix.model.protobuf.PbLiveBroadcast;
import com.lanvalix.model.protobuf.PbLiveCall;
import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbLiveMsg;
import com.lanvalix.model.protobuf.PbMessage;
import com.lanvalix.model.protobuf.PbRoomScatter;
import com.lanvalix.md.pay.activity.CoinPayTypeListActivity;
import com.live.fgrecharge.FirstlyRechargeRepository;
import com.live.treasurechest.ChestView;
import com.live.treasurechest.TreasureChestRewardDialog;
import ixdevik.micosocket.ConnectionsManager;
import base.net.minisock.convert.LiveProtoConverter;
import base.okhttp.api.TestBackend;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.syncbox.model.live.room.LiveRoomViewType;
import core.app.config.AppConfig;
import ixdevik.micosocket.SocketTestSupport;

import com.live.common.old.task.LivePageSourceType;
import com.live.common.old.task.LivePageSwitchManager;
import com.live.guardian.GuardianListDialog;
import base.syncbox.model.live.msg.LiveMsgType;
import com.live.msg.widget.LiveChattingMsgTextView;
import com.live.msg.widget.LiveMessageListView;
import com.live.pk.PkBaseBizHelper;
import com.live.toppanel.TopPanelFragment;
import com.live.house.ui.LiveHouseProfileActivity;
import com.live.service.LiveLinkState;
import com.live.service.LiveRoomService;
import com.live.service.zego.LiveStreamManager;
import com.zalmerio.android.R;

/** Entering a room: a list's pick opens the audience room, which starts the room's service over itself, shows its bars, sends its messages and shows the room's. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomAudienceActivityTest {

    /**
     * Set by startBackends; the first test never calls it, so tearDown checks for null.
     */
    private TestBackend http;

    @After
    public void tearDown() {
        if (http != null) {
            http.stop();
        }
        // Clears the user that startBackends saved, so a test without backends starts signed out.
        CurrentUserProvider.save(null);
    }

    /**
     * Takes the next intent the list started, which also removes it from the shadow's queue, and
     * checks that it targets the audience room; the room is then built from that same intent, so
     * its extras reach the room.
     */
    private static Intent next(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LiveRoomAudienceActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Builds every row afresh with getView(i, null, list), so the count does not depend on which
     * rows are on screen. Only rows whose content view is a chat text view count, and a list with
     * no adapter yet counts 0.
     */
    private static int linesShowing(LiveMessageListView list, String words) {
        int lines = 0;
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            TextView line = list.getAdapter().getView(i, null, list).findViewById(R.id.live_msg_text_content);
            if (line instanceof LiveChattingMsgTextView && line.getText().toString().contains(words)) lines++;
        }
        return lines;
    }

    /**
     * Every message goes to room 1. Plain text is wrapped in its own proto with the text as UTF-8
     * bytes; any other type carries the text's raw UTF-8 bytes, which are empty for the
     * clear-screen notice.
     */
    private static PbLiveMsg.LiveRoomMsgReq roomMsg(LiveMsgType type, String text) {
        return PbLiveMsg.LiveRoomMsgReq.newBuilder().setIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(1L))
                .setMsg(PbMessage.Msg.newBuilder().setContentType(type.code).setContent(type == LiveMsgType.LIVE_PLAIN_TEXT
                        ? PbLiveBroadcast.LivePlainText.newBuilder().setTextBytes(ByteString.copyFromUtf8(text)).build().toByteString()
                        : ByteString.copyFromUtf8(text))).build();
    }

    /** The stand-in's servers, with the default user signed in. */
    private SocketBackend startBackends() throws Exception {
        // Fresco is initialised once per process, after pointing the native library directory at
        // the cache directory.
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        // The default user is saved as signed in before the socket connects.
        UserInfo me = new UserInfo();
        me.setUid(HttpBackend.DEFAULT_UID);
        CurrentUserProvider.save(me);
        SocketBackend socket = SocketTestSupport.connect();
        // one balance on both stand-ins, as at the start
        http.backend.coins = socket.state;
        return socket;
    }

    @Test
    public void aRoomPickedFromAListOpensWithThatListToSlideThrough() {
        // A plain activity is enough as the list: only its started intents are read.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomEntity first = new LiveRoomEntity();
        first.identity = new RoomIdentityEntity(1L, 20001L);
        LiveRoomEntity second = new LiveRoomEntity();
        second.identity = new RoomIdentityEntity(2L, 20002L);

        // Index 0 of the two rooms is the one entered; 24 is passed through unchecked.
        AppConfig.startLiveRoom(list, first, LivePageSourceType.FAMILY_LIST, Arrays.asList(first, second), 0, 24);

        // Sliding on from the first room gives the second room's presenter, 20002, so the whole
        // list reached the manager.
        assertEquals(20002L, LivePageSwitchManager.INSTANCE.switchLiveRoom(1));
    }

    @Test
    public void aPickedRoomOpensItsRoomWhoseServiceRunsOverTheScreenAndSendsItsMessages() throws Exception {
        SocketBackend socket = startBackends();
        UserInfo named = CurrentUserProvider.getMeUserInfo();
        named.setDisplayName("Ann Viewer");
        CurrentUserProvider.save(named);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();

        // Room 0 starts nothing, as the null check on the next started activity shows.
        AppConfig.startLiveRoom(list, 0L, LivePageSourceType.FAMILY_LIST, 24);
        assertNull(Shadows.shadowOf(list).getNextStartedActivity());

        LiveRoomEntity room = new LiveRoomEntity();
        room.identity = new RoomIdentityEntity(1L, 20001L);
        AppConfig.startLiveRoom(list, room, LivePageSourceType.LIVE_HOT_LIST, Collections.singletonList(room), 0, 2);
        org.robolectric.android.controller.ActivityController<LiveRoomAudienceActivity> roomScreen =
                Robolectric.buildActivity(LiveRoomAudienceActivity.class, next(list)).setup();
        LiveRoomAudienceActivity screen = roomScreen.get();
        // The hot list's source type rides through the intent into the room screen.
        assertEquals(LivePageSourceType.LIVE_HOT_LIST, screen.getPageSource());

        // The service runs over this screen, plays through the stream manager, enters the room and adds its fragments.
        assertSame(screen, LiveRoomService.INSTANCE.getCommonHelper().getActivity());
        assertTrue(LiveRoomService.INSTANCE.streamManager instanceof LiveStreamManager);
        // Both the live state and the top panel's fragment have to be in place; the top fragment
        // is added asynchronously, after entering.
        SocketTestSupport.awaitMain(() -> LiveLinkState.INSTANCE.isLiveActive()
                && screen.getSupportFragmentManager().findFragmentById(R.id.id_live_room_top) != null);
        // The bottom bar is made as the room is entered, once its fragment's helper is there.
        SocketTestSupport.awaitMain(() -> screen.findViewById(R.id.id_liveroom_bottombar_item_sendmsg) != null);
        // The presenter uid comes from the picked room's identity, 20001.
        assertEquals(20001L, LiveRoomService.INSTANCE.getPresenterUid());

        // The input panel's send is a room message (command 1793) that the room keeps.
        screen.onSendMessage("hi from the audience", false, false, false);
        SocketTestSupport.awaitMain(() -> !socket.state.rooms.get(1L).recentMsgs.isEmpty()
                && "hi from the audience".equals(LiveProtoConverter.parsePlainText(socket.state.rooms.get(1L).recentMsgs.getLast().getContent()).text));

        // The user's own message shows in the list once the server has it, as his line (his name and words), after his coming line.
        LiveMessageListView msgs = screen.findViewById(R.id.chatting_messages_listview);
        SocketTestSupport.awaitMain(() -> linesShowing(msgs, "Ann Viewer: hi from the audience") == 1);
        // Two lines carry the user's name: the message line and the line shown when the user came
        // in, 1 + 1 = 2.
        assertEquals(2, linesShowing(msgs, "Ann Viewer"));

        // Another user's message in the room reaches the list through the server's push, as his line (name and words).
        try (SocketTestSupport.OtherDevice presenter = new SocketTestSupport.OtherDevice(socket, 20001L);
             SocketTestSupport.OtherDevice viewer = new SocketTestSupport.OtherDevice(socket, 30061L)) {
            presenter.send(SocketState.CMD_LIVE_ROOM_MSG, roomMsg(LiveMsgType.LIVE_PLAIN_TEXT, "welcome all"), ConnectionsManager.TYPE_RESPONSE);
            // The backend names users "user" plus their uid, so the presenter 20001 shows as
            // user20001.
            SocketTestSupport.awaitMain(() -> linesShowing(msgs, "user20001: welcome all") == 1);
            // The server's push of the user's own text (before the other's) adds no second line.
            assertEquals(1, linesShowing(msgs, "hi from the audience"));

            // A user coming into the room shows as his coming line.
            viewer.send(SocketState.CMD_LIVE_ENTER_ROOM, PbLive.InRoomReq.newBuilder()
                    .setRoomSession(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(1L)).build(), ConnectionsManager.TYPE_RESPONSE);
            // The entering viewer 30061 likewise shows as user30061.
            SocketTestSupport.awaitMain(() -> linesShowing(msgs, "user30061") == 1);

            // The presenter's invite to link opens the viewer's answer; taking it gives him a seat.
            presenter.send(SocketState.CMD_LINK_INVITE_AUDIENCE, PbLiveCall.CallLinkReq.newBuilder()
                    .setIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(1L).setUin(20001L)).setUin(HttpBackend.DEFAULT_UID).build(),
                    ConnectionsManager.TYPE_RESPONSE);
            // Both the dialog's fragment and its view must exist before its agree button can be
            // clicked.
            SocketTestSupport.awaitMain(() -> {
                Fragment invite = screen.getSupportFragmentManager().findFragmentByTag("LiveInviteUserJoinRespondDialog");
                return invite != null && invite.getView() != null;
            });
            screen.getSupportFragmentManager().findFragmentByTag("LiveInviteUserJoinRespondDialog").getView().findViewById(R.id.btn_agree).performClick();
            SocketTestSupport.awaitMain(() -> socket.state.link.linksOf(1L).containsKey(HttpBackend.DEFAULT_UID));
            // The seat is taken out of the backend's link table again, leaving room 1's links as
            // they were before the invite for the steps that follow.
            socket.state.link.linksOf(1L).remove(HttpBackend.DEFAULT_UID);

            // The presenter's clear-screen notice empties the list.
            presenter.send(SocketState.CMD_LIVE_ROOM_MSG, roomMsg(LiveMsgType.LIVE_CLEAR_SCREEN_NTY, ""), ConnectionsManager.TYPE_RESPONSE);
            // Clearing the screen leaves the adapter with no rows at all, not just none of the
            // chat lines.
            SocketTestSupport.awaitMain(() -> msgs.getAdapter().getCount() == 0);
        }

        // The bar's link button lists the link-mic users, its gift button opens the gift panel; the top panel's guard entry opens the guardian list.
        screen.findViewById(R.id.id_liveroom_bottombar_item_mic).performClick();
        SocketTestSupport.awaitMain(() -> screen.getSupportFragmentManager().findFragmentByTag("LiveMicLink") != null);
        // Its waiting page's apply asks the presenter to link (with the microphone and camera allowed).
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Fragment users = screen.getSupportFragmentManager().findFragmentByTag("LiveMicLink");
        SocketTestSupport.awaitMain(() -> users.getView() != null && users.getView().findViewById(R.id.id_link_join_invite_view) != null);
        users.getView().findViewById(R.id.id_link_join_invite_view).performClick();
        SocketTestSupport.awaitMain(() -> socket.state.rooms.get(1L).linkApplicants.contains(HttpBackend.DEFAULT_UID));
        // The applicant is removed again so the backend's list holds only what the room itself
        // sends later.
        socket.state.rooms.get(1L).linkApplicants.remove(HttpBackend.DEFAULT_UID);
        SocketState.User payer = socket.state.user(HttpBackend.DEFAULT_UID);
        // Set before the panel opens, so the panel's first balance reads 1000.
        payer.coins = 1000;
        screen.findViewById(R.id.id_liveroom_bottombar_item_sendgift).performClick();
        SocketTestSupport.awaitMain(() -> screen.getSupportFragmentManager().findFragmentByTag("LiveGiftPanel") != null);
        // The panel's send pays for its picked gift in the room (command 1799); the coins left show in the panel.
        androidx.fragment.app.Fragment panel = screen.getSupportFragmentManager().findFragmentByTag("LiveGiftPanel");
        // The send area must be enabled and the balance shown as 1000 before the send is clicked,
        // so the click acts on the loaded panel.
        SocketTestSupport.awaitMain(() -> panel.getView() != null && panel.getView().findViewById(R.id.id_giftsend_container_ll) != null
                && panel.getView().findViewById(R.id.id_giftsend_container_ll).isEnabled()
                && "1000".equals(((TextView) panel.getView().findViewById(R.id.id_giftpanel_gifts_coin_tv)).getText().toString()));
        panel.getView().findViewById(R.id.id_gift_send_btn).performClick();
        // The gift's price is not fixed here, so the wait only asks that coins fell below 1000 and
        // that the panel shows exactly the backend's new balance.
        SocketTestSupport.awaitMain(() -> payer.coins < 1000 && String.valueOf(payer.coins).equals(
                ((TextView) panel.getView().findViewById(R.id.id_giftpanel_gifts_coin_tv)).getText().toString()));

        // The panel's coins open the recharge (JustPay: its pay type list).
        panel.getView().findViewById(R.id.id_giftpanel_gifts_coin_ll).performClick();
        // A one-element array lets the polling lambda keep the intent it found, since lambdas can
        // only capture effectively final locals; the same pattern is used for the fragments,
        // chests and intents further down.
        Intent[] pay = new Intent[1];
        // Each poll removes one started intent, so intents for other screens are passed over until
        // the pay type list turns up.
        SocketTestSupport.awaitMain(() -> (pay[0] = Shadows.shadowOf(screen).getNextStartedActivity()) != null
                && CoinPayTypeListActivity.class.getName().equals(pay[0].getComponent().getClassName()));

        // The panel's backpack page lists the user's goods (0x0901), the first picked with its action.
        panel.getView().findViewById(R.id.id_giftpanel_gifts_baggage_iv).performClick();
        SocketTestSupport.awaitMain(() -> panel.getView().findViewById(R.id.id_baggage_action_btn) != null
                && ((TextView) panel.getView().findViewById(R.id.id_baggage_action_btn)).getText().length() > 0);
        // Opened directly, this adds the first guardian list dialog.
        screen.showGuardDialog();
        SocketTestSupport.awaitMain(() -> screen.getSupportFragmentManager().findFragmentByTag("GuardianListDialog") != null);

        // Following the presenter as a user of grade 20 or more offers to guard him; its confirm opens a guard list.
        UserInfo graded = CurrentUserProvider.getMeUserInfo();
        // Grade 20 is the lowest grade the follow offer is made to.
        graded.setUserGrade(20);
        CurrentUserProvider.save(graded);
        screen.findViewById(R.id.id_live_follow_iv).performClick();
        SocketTestSupport.awaitMain(() -> screen.getSupportFragmentManager().findFragmentByTag("GuardianExposureDialog") != null);
        screen.getSupportFragmentManager().findFragmentByTag("GuardianExposureDialog").getView()
                .findViewById(R.id.tv_guard_exposure_confirm).performClick();
        // Two guardian lists count: the one opened by showGuardDialog above and the one the
        // confirm opened, 1 + 1 = 2, with the exposure dialog gone.
        SocketTestSupport.awaitMain(() -> screen.getSupportFragmentManager().findFragmentByTag("GuardianExposureDialog") == null
                && screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GuardianListDialog).count() == 2);

        // Leaving the room ends its service.
        roomScreen.pause().stop().destroy();
        // The service's end is only observable asynchronously, so the test waits for it.
        SocketTestSupport.awaitMain(() -> !LiveRoomService.INSTANCE.isInitialized());
    }

    @Test
    public void aGameLiveOpensWithTheGameBarWhoseHelpShowsTheRulesAndHistoryTheRank() throws Exception {
        startBackends();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomEntity room = new LiveRoomEntity();
        room.identity = new RoomIdentityEntity(1L, 20001L);
        // The game view type is what gives the bottom bar its help and history items.
        room.setLiveRoomViewType(LiveRoomViewType.LIVE_GAME);
        AppConfig.startLiveRoom(list, room, LivePageSourceType.LIVE_GAME_LIST, Collections.singletonList(room), 0, 2);
        org.robolectric.android.controller.ActivityController<LiveRoomAudienceActivity> roomScreen =
                Robolectric.buildActivity(LiveRoomAudienceActivity.class, next(list)).setup();
        LiveRoomAudienceActivity screen = roomScreen.get();

        // The bottom bar is built after entering, so its help item is awaited before the click.
        SocketTestSupport.awaitMain(() -> screen.findViewById(R.id.id_liveroom_bottombar_item_help) != null);
        screen.findViewById(R.id.id_liveroom_bottombar_item_help).performClick();
        // Bounded: the room's message list may still be scrolling, and idle() would not come back.
        SocketTestSupport.awaitMain(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        // The dialog's message is the game rules string, compared through the screen's own
        // resources.
        assertEquals(screen.getString(R.string.string_game_rule),
                ((TextView) rules.findViewById(android.R.id.message)).getText().toString());
        screen.findViewById(R.id.id_liveroom_bottombar_item_history).performClick();
        // The history item opens the game rank by its tag.
        SocketTestSupport.awaitMain(() -> screen.getSupportFragmentManager().findFragmentByTag("LiveGameRank") != null);

        roomScreen.pause().stop().destroy();
        SocketTestSupport.awaitMain(() -> !LiveRoomService.INSTANCE.isInitialized());
    }

    @Test
    public void aGameRoomsSideBarItemShowsThePresentersRowAndItsShareRowSharesTheRoom() throws Exception {
        SocketBackend socket = startBackends();
        // Set on the backend before entering, so the notice the side bar fetches is this one.
        socket.state.rooms.get(1L).notice = "play fair";
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomEntity room = new LiveRoomEntity();
        room.identity = new RoomIdentityEntity(1L, 20001L);
        // The avatar is carried on the picked room's entity and must reach the side bar's
        // arguments.
        room.presenterAvatar = "presenter-avatar";
        room.setLiveRoomViewType(LiveRoomViewType.LIVE_GAME);
        AppConfig.startLiveRoom(list, room, LivePageSourceType.LIVE_GAME_LIST, Collections.singletonList(room), 0, 2);
        org.robolectric.android.controller.ActivityController<LiveRoomAudienceActivity> roomScreen =
                Robolectric.buildActivity(LiveRoomAudienceActivity.class, next(list)).setup();
        LiveRoomAudienceActivity screen = roomScreen.get();

        // The side bar shows the presenter's avatar and the notice the server holds for the room.
        SocketTestSupport.awaitMain(() -> screen.findViewById(R.id.id_liveroom_bottombar_item_sidebar) != null);
        screen.findViewById(R.id.id_liveroom_bottombar_item_sidebar).performClick();
        Fragment[] sidebar = new Fragment[1];
        SocketTestSupport.awaitMain(() -> (sidebar[0] = screen.getSupportFragmentManager().findFragmentByTag("LiveRoomSidebar")) != null
                && sidebar[0].getView() != null
                && "play fair".equals(((TextView) sidebar[0].getView().findViewById(R.id.id_desc_tv)).getText().toString()));
        // The avatar comes through the arguments under avatarUrl rather than being fetched.
        assertEquals("presenter-avatar", sidebar[0].requireArguments().getString("avatarUrl"));

        // Its share row shares the room's link and closes the side bar.
        sidebar[0].getView().findViewById(R.id.id_room_share_ll).performClick();
        Intent share = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps a share intent whose text is the room's path carrying the presenter
        // uid 20001.
        assertEquals("/live/pub?uid=20001", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // The side bar closes itself after sharing.
        SocketTestSupport.awaitMain(() -> screen.getSupportFragmentManager().findFragmentByTag("LiveRoomSidebar") == null);

        roomScreen.pause().stop().destroy();
        SocketTestSupport.awaitMain(() -> !LiveRoomService.INSTANCE.isInitialized());
    }

    /**
     * Enters the given room from the hot list as the only room in it and returns the room screen
     * taken through create, start, resume and visible.
     */
    private static org.robolectric.android.controller.ActivityController<LiveRoomAudienceActivity> enter(Activity list, long roomId, long uin) {
        LiveRoomEntity room = new LiveRoomEntity();
        room.identity = new RoomIdentityEntity(roomId, uin);
        AppConfig.startLiveRoom(list, room, LivePageSourceType.LIVE_HOT_LIST, Collections.singletonList(room), 0, 2);
        return Robolectric.buildActivity(LiveRoomAudienceActivity.class, next(list)).setup();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts a view shows, laid out on a phone's screen. */
    private static java.util.List<String> texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        java.util.List<String> found = new java.util.ArrayList<>();
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(Collections.singletonList(root));
        for (View view; (view = views.poll()) != null; ) {
            if (view instanceof TextView && view.isShown()) {
                found.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return found;
    }

    /**
     * From the hot list into room 1 (in a PK bout with room 3): the top panel shows the presenter the answer names and
     * the viewer count, and lists the viewers as two more come in; his avatar opens his card, follow follows him; the
     * bout shows with its contributor bars; back leaves the room on the server.
     */
    @Test
    public void theEnteredRoomsTopPanelShowsItsPresenterAndViewersItsBoutShowsAndBackLeavesIt() throws Exception {
        SocketBackend socket = startBackends();
        SocketState.Room one = socket.state.rooms.get(1L);
        // The bout is started only if room 1 is not already in one, since backend rooms keep their
        // state from earlier tests.
        if (one.pkWith == 0) {
            socket.state.startPk(one, socket.state.rooms.get(3L));
        }
        // (the relations remember other tests' follows)
        base.sys.relation.RelationHelper.setFollowed(20001L, false);
        org.robolectric.android.controller.ActivityController<LiveRoomAudienceActivity> roomScreen =
                enter(Robolectric.buildActivity(Activity.class).setup().get(), 1L, 20001L);
        LiveRoomAudienceActivity screen = roomScreen.get();
        SocketTestSupport.awaitMain(() -> screen.findViewById(R.id.id_live_streamer_name_tv) != null
                && "user20001".equals(text(screen, R.id.id_live_streamer_name_tv)));
        // The count shown equals the size of the backend's viewer set for room 1.
        assertEquals(String.valueOf(one.viewers.size()), text(screen, R.id.id_live_viewer_count_tv));
        PkBaseBizHelper<?> pk = LiveRoomService.INSTANCE.getPkBaseHelper();
        SocketTestSupport.awaitMain(pk::isPking);
        // The room's opponent is the one the backend paired it with, room 3.
        assertEquals(one.pkWith, pk.getOppositeRoomId());
        // The PK frame and both contributor bars are visible while the bout runs; the no-bout test
        // below checks they are gone without one.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.root_content).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pk_my_contributor).findViewById(R.id.container).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pk_opposite_contributor).findViewById(R.id.container).getVisibility());

        TopPanelFragment panel = (TopPanelFragment) screen.getSupportFragmentManager().findFragmentById(R.id.id_live_room_top);
        try (SocketTestSupport.OtherDevice first = new SocketTestSupport.OtherDevice(socket, 30071L);
             SocketTestSupport.OtherDevice second = new SocketTestSupport.OtherDevice(socket, 30072L)) {
            for (SocketTestSupport.OtherDevice viewer : new SocketTestSupport.OtherDevice[]{first, second}) {
                viewer.send(SocketState.CMD_LIVE_ENTER_ROOM, PbLive.InRoomReq.newBuilder()
                        .setRoomSession(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(1L)).build(), ConnectionsManager.TYPE_RESPONSE);
            }
            // Passes only when the second viewer is in, the top panel's list holds one item per
            // viewer, and the count shows the same size.
            SocketTestSupport.awaitMain(() -> one.viewers.contains(30072L) && panel.getRankAdapter().getItemCount() == one.viewers.size()
                    && text(screen, R.id.id_live_viewer_count_tv).equals(String.valueOf(one.viewers.size())));
            // The list draws a row for every viewer.
            androidx.recyclerview.widget.RecyclerView viewerList = screen.findViewById(R.id.id_live_viewer_list);
            // Every viewer gets a drawn row, not only an adapter item.
            SocketTestSupport.awaitMain(() -> viewerList.getChildCount() == one.viewers.size());
            // A viewer leaving lowers the count.
            second.send(SocketState.CMD_LIVE_EXIT_ROOM, PbLive.RoomReq.newBuilder()
                    .setIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(1L)).build(), ConnectionsManager.TYPE_RESPONSE);
            SocketTestSupport.awaitMain(() -> !one.viewers.contains(30072L)
                    && text(screen, R.id.id_live_viewer_count_tv).equals(String.valueOf(one.viewers.size())));
        }

        screen.findViewById(R.id.id_live_streamer_avatar_riv).performClick();
        // The avatar opens a screen with uid 20001 in its extras.
        assertEquals(20001L, Shadows.shadowOf(screen).getNextStartedActivity().getLongExtra("uid", 0L));
        // The follow icon shows its animation, and collapses once the presenter is followed.
        View follow = screen.findViewById(R.id.id_live_follow_iv);
        // The icon must be laid out before it is clicked.
        SocketTestSupport.awaitMain(() -> follow.getWidth() > 0);
        follow.performClick();
        // The follow reaches the HTTP backend's record for the default user.
        SocketTestSupport.awaitMain(() -> http.backend.state.user(HttpBackend.DEFAULT_UID).following.containsKey(20001L));
        // The collapse animation runs on the clock, so each poll advances it by 100 ms until the
        // icon is gone.
        SocketTestSupport.awaitMain(() -> {
            ShadowSystemClock.advanceBy(100, TimeUnit.MILLISECONDS);
            return follow.getVisibility() == View.GONE;
        });

        screen.onBackPressed();
        // Back finishes the room screen itself.
        assertTrue(screen.isFinishing());
        roomScreen.pause().stop().destroy();
        // Leaving also removes the default user from the backend's viewers of room 1.
        SocketTestSupport.awaitMain(() -> !one.viewers.contains(HttpBackend.DEFAULT_UID) && !LiveRoomService.INSTANCE.isInitialized());
    }

    /** A room in no PK bout shows no PK frame and no contributor bars. */
    @Test
    public void aRoomInNoBoutShowsNoPkFrame() throws Exception {
        SocketBackend socket = startBackends();
        SocketState.Room one = socket.state.rooms.get(1L);
        SocketState.Room three = socket.state.rooms.get(3L);
        // Both sides of the bout are cleared so neither room reports one.
        one.pkWith = 0;
        three.pkWith = 0;
        try {
            org.robolectric.android.controller.ActivityController<LiveRoomAudienceActivity> roomScreen =
                    enter(Robolectric.buildActivity(Activity.class).setup().get(), 1L, 20001L);
            LiveRoomAudienceActivity screen = roomScreen.get();
            SocketTestSupport.awaitMain(() -> screen.findViewById(R.id.root_content) != null && screen.findViewById(R.id.id_live_streamer_name_tv) != null
                    && "user20001".equals(text(screen, R.id.id_live_streamer_name_tv)));
            // Without a bout the PK frame and both contributor bars are gone.
            assertEquals(View.GONE, screen.findViewById(R.id.root_content).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.pk_my_contributor).findViewById(R.id.container).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.pk_opposite_contributor).findViewById(R.id.container).getVisibility());
            roomScreen.pause().stop().destroy();
            SocketTestSupport.awaitMain(() -> !LiveRoomService.INSTANCE.isInitialized());
        } finally {
            // The bout is restored even if an assertion fails, so later tests still find rooms 1
            // and 3 paired.
            socket.state.startPk(one, three);
        }
    }

    /** A live house's card (its logo in the top panel) opens the house's page. */
    @Test
    public void aLiveHousesCardOpensTheHousePage() throws Exception {
        startBackends();
        org.robolectric.android.controller.ActivityController<LiveRoomAudienceActivity> roomScreen =
                enter(Robolectric.buildActivity(Activity.class).setup().get(), 3L, 20003L);
        LiveRoomAudienceActivity screen = roomScreen.get();
        SocketTestSupport.awaitMain(() -> screen.findViewById(R.id.id_live_house_logo_container_fl) != null
                && screen.findViewById(R.id.id_live_house_logo_container_fl).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.id_live_house_logo_container_fl).performClick();
        Fragment[] card = new Fragment[1];
        SocketTestSupport.awaitMain(() -> (card[0] = screen.getSupportFragmentManager().findFragmentByTag("MiniCardFragment")) != null
                && card[0].getView() != null);
        // The card shows the house's id and its anchors, as its page does.
        SocketTestSupport.awaitMain(() -> texts(card[0].getView()).containsAll(java.util.List.of("ID: 20003", "user20001")));
        // The house avatar on the card opens the house page with the house's uid, 20003.
        card[0].getView().findViewById(R.id.id_livehouse_avatar_iv).performClick();
        Intent page = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveHouseProfileActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(20003L, page.getLongExtra("uid", 0L));
        // The room's message list may still be scrolling: while the page is set up, frames come as the clock passes,
        // so setup's idle comes back.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        LiveHouseProfileActivity house = Robolectric.buildActivity(LiveHouseProfileActivity.class, page).setup().get();
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        // the frame asked for while paused comes (else no frame would be asked for again)
        org.robolectric.shadows.ShadowSystemClock.advanceBy(org.robolectric.shadows.ShadowChoreographer.getFrameDelay());
        // The house page loads its name and its anchors, here user20002, from the backend.
        SocketTestSupport.awaitMain(() -> texts(house.getWindow().getDecorView()).containsAll(java.util.List.of("Friday live house", "user20002")));
        roomScreen.pause().stop().destroy();
        SocketTestSupport.awaitMain(() -> !LiveRoomService.INSTANCE.isInitialized());
    }

    /**
     * The gift panel opens on the user's coins (the stand-in's), each time it opens; a gift too dear for them offers the
     * first recharge's gifts while they are on offer, else the recharge.
     */
    @Test
    public void theGiftPanelOpensOnTheUsersCoinsAndAGiftTooDearOffersTheRecharge() throws Exception {
        SocketBackend socket = startBackends();
        // Set before the panel first opens, so its first balance is 1000.
        socket.state.user(HttpBackend.DEFAULT_UID).coins = 1000;
        org.robolectric.android.controller.ActivityController<LiveRoomAudienceActivity> roomScreen =
                enter(Robolectric.buildActivity(Activity.class).setup().get(), 1L, 20001L);
        LiveRoomAudienceActivity screen = roomScreen.get();
        SocketTestSupport.awaitMain(() -> screen.findViewById(R.id.id_liveroom_bottombar_item_sendgift) != null);
        screen.findViewById(R.id.id_liveroom_bottombar_item_sendgift).performClick();
        Fragment[] panel = new Fragment[1];
        SocketTestSupport.awaitMain(() -> (panel[0] = screen.getSupportFragmentManager().findFragmentByTag("LiveGiftPanel")) != null
                && panel[0].getView() != null && panel[0].getView().findViewById(R.id.id_giftpanel_gifts_coin_tv) != null
                && "1000".equals(((TextView) panel[0].getView().findViewById(R.id.id_giftpanel_gifts_coin_tv)).getText().toString()));
        // Opened again, it shows the coins the user has now.
        screen.hideGiftPanel();
        // Hiding keeps the same fragment, which the next click shows again.
        SocketTestSupport.awaitMain(panel[0]::isHidden);
        // Changed while the panel is hidden, so reopening must fetch the balance again rather than
        // keep 1000.
        socket.state.user(HttpBackend.DEFAULT_UID).coins = 0;
        screen.findViewById(R.id.id_liveroom_bottombar_item_sendgift).performClick();
        SocketTestSupport.awaitMain(() -> !panel[0].isHidden() && panel[0].getView().findViewById(R.id.id_giftsend_container_ll).isEnabled()
                && "0".equals(((TextView) panel[0].getView().findViewById(R.id.id_giftpanel_gifts_coin_tv)).getText().toString()));

        // A gift too dear (the panel's send): the first recharge's gifts while they are on offer, else the recharge.
        SocketTestSupport.awaitMain(() -> FirstlyRechargeRepository.getGifts() != null);
        base.syncbox.model.live.gift.GiftInfo rose = new base.syncbox.model.live.gift.GiftInfo();
        rose.giftId = 101;
        // With 0 coins any gift is too dear; gift 101 with a count of 1 is sent.
        screen.performGiftsend(rose, 1, false);
        SocketTestSupport.awaitMain(() -> screen.getSupportFragmentManager().findFragmentByTag("FirstlyRechargingGifts") != null);
        // Clearing the saved offer makes the second send fall back to the recharge dialog.
        FirstlyRechargeRepository.save(null, null);
        screen.performGiftsend(rose, 1, false);
        SocketTestSupport.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] pay = new Intent[1];
        SocketTestSupport.awaitMain(() -> (pay[0] = Shadows.shadowOf(screen).getNextStartedActivity()) != null
                && CoinPayTypeListActivity.class.getName().equals(pay[0].getComponent().getClassName()));
        roomScreen.pause().stop().destroy();
        SocketTestSupport.awaitMain(() -> !LiveRoomService.INSTANCE.isInitialized());
    }

    /**
     * Depth first; returns the first chest view found, or null when none is shown.
     */
    private static ChestView chestIn(View view) {
        if (view instanceof ChestView) {
            return (ChestView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ChestView chest = chestIn(((ViewGroup) view).getChildAt(i));
            if (chest != null) {
                return chest;
            }
        }
        return null;
    }

    @Test
    public void aChestRainOverTheRoomGivesWhatItsOpenedChestsHold() throws Exception {
        SocketBackend socket = startBackends();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomEntity room = new LiveRoomEntity();
        room.identity = new RoomIdentityEntity(1L, 20001L);
        AppConfig.startLiveRoom(list, room, LivePageSourceType.LIVE_HOT_LIST, Collections.singletonList(room), 0, 2);
        org.robolectric.android.controller.ActivityController<LiveRoomAudienceActivity> roomScreen =
                Robolectric.buildActivity(LiveRoomAudienceActivity.class, next(list)).setup();
        LiveRoomAudienceActivity screen = roomScreen.get();
        // Waits until the room is live, so the room handles the rain message sent below.
        SocketTestSupport.awaitMain(() -> LiveLinkState.INSTANCE.isLiveActive());
        SocketState.User me = socket.state.user(HttpBackend.DEFAULT_UID);
        // The balance before the rain, against which the reward is checked.
        long coins = me.coins;

        // The room is told of a rain of two chests, the first one falling for months (the main looper's frames run
        // far ahead), the other for a second; the one opened gives its coins, shown in the reward dialog once both are done.
        PbRoomScatter.RoomScatterMsg rain = PbRoomScatter.RoomScatterMsg.newBuilder().setActiveId(5L).setEventId(9L)
                .addCandy(PbRoomScatter.CandyInfo.newBuilder().setCandyId(1L).setDuration(1e7f).setIndex(0).setImage("chest"))
                .addCandy(PbRoomScatter.CandyInfo.newBuilder().setCandyId(2L).setDuration(1f).setIndex(3).setImage("chest")).build();
        try (SocketTestSupport.OtherDevice presenter = new SocketTestSupport.OtherDevice(socket, 20001L)) {
            presenter.send(SocketState.CMD_LIVE_ROOM_MSG, PbLiveMsg.LiveRoomMsgReq.newBuilder()
                    .setIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(1L))
                    .setMsg(PbMessage.Msg.newBuilder().setContentType(LiveMsgType.LIVE_TREASURE_CHEST_BEGIN_NTY.code)
                            .setContent(rain.toByteString())).build(), ConnectionsManager.TYPE_RESPONSE);
        }
        ChestView[] chest = new ChestView[1];
        // Each poll advances the clock by 100 ms, so the falling chests get frames until one is in
        // the view tree.
        SocketTestSupport.awaitMain(() -> {
            ShadowSystemClock.advanceBy(100, TimeUnit.MILLISECONDS);
            return (chest[0] = chestIn(screen.getWindow().getDecorView())) != null;
        });
        // The chest keeps its falling animator in its tag, and it is still running when the chest
        // is clicked.
        assertTrue(((android.animation.ObjectAnimator) chest[0].getTag()).isRunning());
        chest[0].performClick();
        SocketTestSupport.awaitMain(() -> {
            ShadowSystemClock.advanceBy(100, TimeUnit.MILLISECONDS);
            return screen.getSupportFragmentManager().findFragmentByTag("TreasureChestRewardDialog") != null;
        });
        // One opened chest adds exactly CHEST_COINS to the backend's balance.
        assertEquals(coins + SocketState.CHEST_COINS, me.coins);

        // Its go button opens the reward's link.
        TreasureChestRewardDialog reward =
                (TreasureChestRewardDialog) screen.getSupportFragmentManager().findFragmentByTag("TreasureChestRewardDialog");
        SocketTestSupport.awaitMain(() -> reward.getDialog() != null && reward.getDialog().findViewById(R.id.ll_content) != null);
        // The go button is reached through the content's root view, the dialog's window.
        reward.getDialog().findViewById(R.id.ll_content).getRootView().findViewById(R.id.ll_go_button).performClick();
        Intent[] go = new Intent[1];
        // The go button starts an intent whose data is the reward's link.
        SocketTestSupport.awaitMain(() -> (go[0] = Shadows.shadowOf(screen).getNextStartedActivity()) != null
                && "kitty://com.zalmerio/me".equals(String.valueOf(go[0].getData())));

        roomScreen.pause().stop().destroy();
        // Waits for the room service to end, as every room test does before the next begins.
        SocketTestSupport.awaitMain(() -> !LiveRoomService.INSTANCE.isInitialized());
    }
}
