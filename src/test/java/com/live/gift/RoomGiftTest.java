/*
 * Runs the app under ScreenTestApplication against a local HTTP TestBackend and a socket backend.
 * It signs user 1 in and walks from the launcher through the main screen's hot tab into room 1,
 * which is in a PK bout with room 3. Other users act through OtherDevice connections that send
 * requests and read pushes. Tests also write the socket state directly. awaitMain polls on the
 * main thread. awaitWhileTimePasses pauses frames and advances the clock in 50 ms steps, so timed
 * gift tracks and panels play in order. tearDown destroys the room and waits for LiveRoomService
 * to shut down before stopping the HTTP backend.
 */
package com.live.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.model.pref.basic.UserPref;
import com.lanvalix.model.protobuf.PbCommon;
import com.lanvalix.model.protobuf.PbLive;
import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbLiveMsg;
import com.lanvalix.model.protobuf.PbMessage;
import com.lanvalix.model.protobuf.PbPk;
import com.live.common.old.bean.gift.GiftBitmapData;
import com.live.common.ui.LiveRoomAudienceActivity;
import com.live.common.ui.adapter.holder.view.LuckyWheelHolderView;
import com.live.common.widget.danmaku.DanmakuHolder;
import com.live.msg.LiveMsgFactory;
import com.live.msg.widget.LiveMessageListView;
import com.live.msg.widget.MsgIconDrawable;
import com.live.pk.view.PkProgressView;
import com.live.service.LiveRoomService;
import com.live.service.arc.LiveBizProxy2;
import com.live.util.LiveEffectUtils;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.launcher.LauncherActivity;
import com.zalmerio.android.ui.main.KittyMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import api.live.room.proto.LiveMsgProto;
import backend.http.HttpBackend;
import backend.socket.PkState;
import backend.socket.SocketBackend;
import backend.socket.SocketState;
import base.common.utils.ClickUtil;
import base.okhttp.api.TestBackend;
import base.okhttp.download.service.DownloadLiveGiftKt;
import base.syncbox.model.live.gift.GiftInfo;
import base.syncbox.model.live.gift.LiveGiftEntity;
import base.syncbox.model.live.gift.LiveGiftType;
import base.syncbox.model.live.luckydraw.TurnplateNty;
import base.syncbox.model.live.msg.LiveMsgEntity;
import base.syncbox.model.live.msg.LiveMsgType;
import base.syncbox.model.live.msg.LiveTextMsgEntity;
import base.syncbox.packet.SyncboxDelegateImpl;
import base.widget.dialog.core.BaseDialogFragment;
import ixdevik.micosocket.ConnectionsManager;
import ixdevik.micosocket.SocketTestSupport;
import util.click.ClickThrottle;

/**
 * Gifts, barrages and world messages in a room reached from the launcher's sign-in and the hot list: a gift sent shows on the
 * room's gift track, and a barrage flies, for its sender and for the others in the room; a world message, once
 * confirmed, reaches the users of another room; in a PK bout, each
 * side's gifts move its score, bar and givers, and once the bout ends nothing of the PK shows; a lucky wheel win shows as its line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class RoomGiftTest {

    /**
     * Created in start() or directly by the effect test. tearDown calls stop on it without a null
     * check, so each test creates it.
     */
    private TestBackend http;
    /**
     * Set only by enterRoomOneFromTheLauncher; tearDown takes the room down only when it is set.
     */
    private ActivityController<LiveRoomAudienceActivity> roomScreen;

    @After
    public void tearDown() {
        if (roomScreen != null) {
            // Pausing, stopping and destroying the room, then waiting until LiveRoomService
            // reports it is not initialized, keeps the room service from carrying into the next
            // test.
            roomScreen.pause().stop().destroy();
            SocketTestSupport.awaitMain(() -> !LiveRoomService.INSTANCE.isInitialized());
        }
        http.stop();
    }

    /** User 1, signed in, starts the app, follows the push link to the home tab, opens its hot list and picks room 1 (in a bout with room 3). */
    private LiveRoomAudienceActivity enterRoomOneFromTheLauncher(SocketBackend socket) {
        AccountDataManager account = LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent().dataManager().getAccountDataManager();
        UserModel user = new UserModel();
        // User 1 is stored with a login token valid for a minute, a guide version and the daily
        // sign-in mark. All of this is written before the launcher is built, so the launcher
        // starts with a signed-in user.
        user.setUserId((int) HttpBackend.DEFAULT_UID);
        account.saveUser(user);
        account.saveLogin("token", System.currentTimeMillis() + 60_000);
        account.setGuideVersion(55);
        UserPref.setDailySignInTask();
        // Waits for the app's socket to connect before the backend state is changed and the
        // screens are built.
        SocketTestSupport.awaitMain(ConnectionsManager.getInstance()::isConnected);
        // User 1 starts with 1000 coins in the socket state, which the gift sends draw on.
        socket.state.user(HttpBackend.DEFAULT_UID).coins = 1000;
        Robolectric.buildActivity(LauncherActivity.class).setup();
        KittyMainActivity main = Robolectric.buildActivity(KittyMainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("kitty://com.zalmerio/hot"))).setup().visible().get();
        tap(main.getWindow().getDecorView(), "Hot");
        tap(main.getWindow().getDecorView(), "Evening songs");
        // The room is built from the intent that the main screen started on the tap, so it gets
        // the room the hot list chose.
        roomScreen = Robolectric.buildActivity(LiveRoomAudienceActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().visible();
        SocketState.Room one = socket.state.rooms.get(1L);
        // Leftover combos in room 1's state are cleared, so combo counts such as "x2" start from
        // this test's own sends.
        one.combos.clear();
        // Waits until the backend lists user 1 among room 1's viewers and the service has its gift
        // and PK helpers with a bout running. The gift and PK tests rely on all of these.
        SocketTestSupport.awaitMain(() -> one.viewers.contains(HttpBackend.DEFAULT_UID) && LiveRoomService.INSTANCE.getLiveGiftHelper() != null
                && LiveRoomService.INSTANCE.getPkBaseHelper() != null && LiveRoomService.INSTANCE.getPkBaseHelper().isPking());
        return roomScreen.get();
    }

    /** Taps the row or tab that shows the text, once it shows. */
    private static void tap(View root, String text) {
        // A one-element array lets the polling lambda hand the found view back out.
        View[] found = new View[1];
        SocketTestSupport.awaitMain(() -> (found[0] = textView(root, text)) != null);
        View view = found[0];
        // Climbs from the text view to its nearest clickable ancestor, the row or tab that takes
        // the tap.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search that returns the first match in child order. contentEquals compares the
     * characters only, so styled text still matches.
     */
    private static View textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The loop condition ends at once for a view that is not a ViewGroup, so leaves are never
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Adds the view and every descendant that is an instance of kind, parents before their
     * children.
     */
    private static void collect(View view, Class<?> kind, List<View> found) {
        if (kind.isInstance(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), kind, found);
        }
    }

    /** The room's gift tracks that show the sender's gift. */
    private static List<LiveGiftMix> giftTracks(LiveRoomAudienceActivity screen, String sender, long giftId) {
        List<View> tracks = new ArrayList<>();
        List<LiveGiftMix> showing = new ArrayList<>();
        // Every LiveGiftMix in the window is gathered, and each is then filtered on its current
        // state.
        collect(screen.getWindow().getDecorView(), LiveGiftMix.class, tracks);
        for (View track : tracks) {
            LiveGiftMix mix = (LiveGiftMix) track;
            // A track counts only if it is visible and its entity's sender, gift id and image all
            // match. For example, gift 102 needs the image "gift_102".
            if (mix.getVisibility() == View.VISIBLE && mix.getGiftAnimEntity() != null && sender.equals(mix.getGiftAnimEntity().senderName)
                    && mix.getGiftAnimEntity().giftId == giftId && ("gift_" + giftId).equals(mix.getGiftAnimEntity().giftImage)) {
                showing.add(mix);
            }
        }
        return showing;
    }

    private static boolean giftShows(LiveRoomAudienceActivity screen, String sender, long giftId) {
        return !giftTracks(screen, sender, giftId).isEmpty();
    }

    /**
     * Waits for the condition while the room's clock runs (its tracks' and panels' timers), 50 ms a step, frames coming
     * only as it passes: each frame of a running animation would else move the clock on at once, seconds within one
     * step, past a track's whole show.
     */
    private static void awaitWhileTimePasses(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The 30 s deadline is on real time, separate from the simulated clock that idleFor moves.
        long end = System.currentTimeMillis() + 30_000;
        // With frames paused, each frame runs only when the clock reaches it, instead of a running
        // animation pushing the clock forward on its own.
        ShadowChoreographer.setPaused(true);
        try {
            while (!condition.getAsBoolean()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                // Each step advances the looper 50 ms. The 10 ms real sleep gives the socket
                // threads time to deliver their messages.
                Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(10);
            }
        } finally {
            // Frames are unpaused whether the condition held or the deadline assertion threw.
            ShadowChoreographer.setPaused(false);
            // the frame asked for in the last step comes (else no frame would be asked for again)
            ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay());
        }
    }

    /**
     * A room identity with only the room id set.
     */
    private static PbLiveCommon.RoomIdentity room(long roomId) {
        return PbLiveCommon.RoomIdentity.newBuilder().setRoomId(roomId).build();
    }

    /**
     * The device enters the room before sending the gift, and each request waits for its response
     * frame.
     */
    private static void sendGift(SocketTestSupport.OtherDevice user, long roomId, int giftId) throws Exception {
        user.send(SocketState.CMD_LIVE_ENTER_ROOM, PbLive.InRoomReq.newBuilder().setRoomSession(room(roomId)).build(), ConnectionsManager.TYPE_RESPONSE);
        // Each send is one gift with a combo of 1.
        user.send(SocketState.CMD_LIVE_SEND_GIFT, PbLive.LiveSendGiftReq.newBuilder().setRoomSession(room(roomId)).setGiftId(giftId)
                .setCount(1).setCombo(1).build(), ConnectionsManager.TYPE_RESPONSE);
    }

    /**
     * Only giftId is set. performGiftsend and the track checks work from this id.
     */
    private static GiftInfo gift(int giftId) {
        GiftInfo gift = new GiftInfo();
        gift.giftId = giftId;
        return gift;
    }

    /**
     * Fresco is initialized once per process. A new HTTP backend and a socket connection follow.
     * The socket state is then assigned to the HTTP backend's coins field, which ties the two
     * backends' coin data together.
     */
    private SocketBackend start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        SocketBackend socket = SocketTestSupport.connect();
        // Assigned after connect, so the HTTP backend gets the state of this connection's backend.
        http.backend.coins = socket.state;
        return socket;
    }

    @Test
    public void aGiftSentShowsInTheRoomForItsSenderAndForTheOthersInIt() throws Exception {
        SocketBackend socket = start();
        LiveRoomAudienceActivity screen = enterRoomOneFromTheLauncher(socket);
        // User 1 sends gift 102 once. Its track must name the sender "user1".
        screen.performGiftsend(gift(102), 1, false);
        awaitWhileTimePasses(() -> giftShows(screen, "user1", 102));
        // The second user closes at the end of the block, after their gift has shown on user 1's
        // screen.
        try (SocketTestSupport.OtherDevice other = new SocketTestSupport.OtherDevice(socket, 30091L)) {
            sendGift(other, 1L, 101);
            awaitWhileTimePasses(() -> giftShows(screen, "user30091", 101));
        }
    }

    @Test
    public void twoSendsOfOneGiftShowOneTrackCountingTwo() throws Exception {
        LiveRoomAudienceActivity screen = enterRoomOneFromTheLauncher(start());
        screen.performGiftsend(gift(102), 1, false);
        screen.performGiftsend(gift(102), 1, false);
        // Two sends of 102 must collapse into a single track for user1 whose combo text reads
        // "x2".
        awaitWhileTimePasses(() -> giftTracks(screen, "user1", 102).size() == 1 && "x2".contentEquals(giftTracks(screen, "user1", 102).get(0).getComboText()));
    }

    @Test
    public void giftsOfTwoUsersShowTwoTracksApart() throws Exception {
        SocketBackend socket = start();
        LiveRoomAudienceActivity screen = enterRoomOneFromTheLauncher(socket);
        screen.performGiftsend(gift(102), 1, false);
        try (SocketTestSupport.OtherDevice other = new SocketTestSupport.OtherDevice(socket, 30094L)) {
            sendGift(other, 1L, 101);
            // Both tracks are waited for together, so both are on screen when their places are
            // measured.
            awaitWhileTimePasses(() -> giftShows(screen, "user1", 102) && giftShows(screen, "user30094", 101));
        }
        // Each track's pill (its sender and picture) lies wholly above or below the other's.
        View mine = giftTracks(screen, "user1", 102).get(0).getChildAt(0);
        // Child 0 of each track is the pill that is compared.
        View theirs = giftTracks(screen, "user30094", 101).get(0).getChildAt(0);
        int[] myPlace = new int[2];
        int[] theirPlace = new int[2];
        mine.getLocationOnScreen(myPlace);
        theirs.getLocationOnScreen(theirPlace);
        // The gap between the two pills' tops must be at least the taller pill's height. With
        // heights of 60, tops at 100 and 170 pass (70 ≥ 60), but 100 and 140 fail. A height above
        // 0 shows the pills were laid out.
        assertTrue(mine.getHeight() > 0 && Math.abs(myPlace[1] - theirPlace[1]) >= Math.max(mine.getHeight(), theirs.getHeight()));
    }

    @Test
    public void aGiftsLineInTheRoomsMessagesShowsItsPictureAndCount() throws Exception {
        LiveRoomAudienceActivity screen = enterRoomOneFromTheLauncher(start());
        screen.performGiftsend(gift(102), 1, false);
        // Once its track ends, the gift's line shows its sender, and its picture and count at the end (LiveChattingMsgTextView's inner icon).
        LiveMessageListView msgs = screen.findViewById(R.id.chatting_messages_listview);
        Drawable[] icon = new Drawable[1];
        awaitWhileTimePasses(() -> {
            // Each row is built through the adapter's getView. The search wants a line that starts
            // "user1: " and carries spans.
            for (int i = 0; msgs.getAdapter() != null && i < msgs.getAdapter().getCount(); i++) {
                TextView line = msgs.getAdapter().getView(i, null, msgs).findViewById(R.id.live_msg_text_content);
                if (line != null && line.getText().toString().startsWith("user1: ") && line.getText() instanceof Spanned) {
                    for (ImageSpan span : ((Spanned) line.getText()).getSpans(0, line.length(), ImageSpan.class)) {
                        // Of the line's image spans, the last one whose drawable is a
                        // MsgIconDrawable is kept.
                        icon[0] = span.getDrawable() instanceof MsgIconDrawable ? span.getDrawable() : icon[0];
                    }
                }
            }
            return icon[0] != null;
        });
        // Robolectric's shadow canvas records draw calls. The first text drawn must be " x1", the
        // count with its leading space.
        Canvas canvas = new Canvas();
        icon[0].draw(canvas);
        assertEquals(" x1", Shadows.shadowOf(canvas).getDrawnTextEvent(0).text);
    }

    @Test
    public void aLuckyWheelWinShowsInTheRoomsMessagesWithASpaceBeforeTheWinnersName() throws Exception {
        SocketBackend socket = start();
        LiveRoomAudienceActivity screen = enterRoomOneFromTheLauncher(socket);
        // A result notification with winner 30095, nickname "Pia" and prize type 1. The line it
        // produces must begin "Lucky wheel: a noble title won by Pia".
        PbLiveMsg.TurnplateNty won = PbLiveMsg.TurnplateNty.newBuilder().setType(TurnplateNty.TYPE_RESULT)
                .setWinner(PbCommon.UserInfo.newBuilder().setUin(30095L).setNickname("Pia")).setPrizeType(1).build();
        // Pushed straight from the socket backend as a room message with room 1's identity, the
        // lucky-draw content type and the serialized notification as content.
        socket.push(SyncboxDelegateImpl.CMD_LIVE_ROOM_MSG, PbLiveMsg.LiveRoomMsgReq.newBuilder()
                .setIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(1L).setUin(20001L))
                .setMsg(PbMessage.Msg.newBuilder().setFromUin(30095L).setContentType(LiveMsgType.LIVE_LUCKYDRAW_NTY_MSG.code)
                        .setContent(won.toByteString())).build().toByteArray());
        LiveMessageListView msgs = screen.findViewById(R.id.chatting_messages_listview);
        awaitWhileTimePasses(() -> {
            for (int i = 0; msgs.getAdapter() != null && i < msgs.getAdapter().getCount(); i++) {
                View row = msgs.getAdapter().getView(i, null, msgs);
                // Only rows built as LuckyWheelHolderView are checked, and their content text is
                // matched.
                if (row instanceof LuckyWheelHolderView && ((TextView) row.findViewById(R.id.id_lucky_wheel_content_tv)).getText()
                        .toString().startsWith("Lucky wheel: a noble title won by Pia")) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The gift data that the room was handed to show an effect gift with. */
    private static Object effectShown(LiveMsgEntity msg) {
        // The "none" default tells apart "showGift was never called" from "showGift was called
        // with null". The effects-off assertion relies on the null case.
        Object[] shown = {"none"};
        // The proxy records showGift's second argument. Methods returning boolean get false, and
        // all others get null.
        LiveBizProxy2 room = (LiveBizProxy2) Proxy.newProxyInstance(LiveBizProxy2.class.getClassLoader(), new Class<?>[]{LiveBizProxy2.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showGift")) shown[0] = args[1];
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        // The helper handles the message directly; no room is entered in this test.
        new LiveGiftBizHelper(room).handleGiftMsg(msg, false);
        return shown[0];
    }

    @Test
    public void anEffectGiftShowsWithoutItsEffectWhileTheServerHasEffectsOff() throws Exception {
        // Only HTTP is started, since tearDown stops it. No room is entered, so tearDown skips the
        // room.
        http = new TestBackend();
        GiftInfo effect = gift(901);
        effect.setGiftType(LiveGiftType.TYPE_EFFECT);
        // An empty file is made at the path that DownloadLiveGiftKt gives for this effect.
        // createNewFile must return true, so the file must not exist beforehand.
        File file = DownloadLiveGiftKt.liveGiftEffectFile(effect);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        LiveGiftEntity sent = new LiveGiftEntity();
        sent.giftId = 901;
        sent.giftInfo = effect;
        LiveMsgEntity msg = new LiveMsgEntity();
        msg.msgType = LiveMsgType.LIVE_SEND_GIFT;
        msg.content = sent;
        // With effects on, the helper passes a GiftBitmapData to showGift.
        assertTrue(effectShown(msg) instanceof GiftBitmapData);
        // the gift list's "effect_fallback" (LiveGiftsDataHandler)
        LiveEffectUtils.setEffectEnabled(false);
        // The finally block turns effects back on even if the assertion fails.
        try {
            // Null, not "none": showGift was called, but without the gift's effect data.
            assertNull(effectShown(msg));
        } finally {
            LiveEffectUtils.setEffectEnabled(true);
        }
    }

    @Test
    public void afterTheGiftPanelClosesTheRoomsGiftAndChatButtonsAreThere() throws Exception {
        LiveRoomAudienceActivity screen = enterRoomOneFromTheLauncher(start());
        // Waits on the main thread until the bottom bar's gift button is in the view tree.
        SocketTestSupport.awaitMain(() -> screen.findViewById(R.id.id_liveroom_bottombar_item_sendgift) != null);
        View giftButton = screen.findViewById(R.id.id_liveroom_bottombar_item_sendgift);
        View chatButton = screen.findViewById(R.id.id_liveroom_bottombar_item_sendmsg);
        giftButton.performClick();
        BaseDialogFragment[] panel = new BaseDialogFragment[1];
        // Looks up the panel under the tag "LiveGiftPanel" and waits until its dialog exists and
        // is showing.
        SocketTestSupport.awaitMain(() -> (panel[0] = (BaseDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("LiveGiftPanel")) != null
                && panel[0].getDialog() != null && panel[0].getDialog().isShowing());
        // While the panel is open, the chat button is not shown.
        assertFalse(chatButton.isShown());
        // Back closes the panel.
        panel[0].getDialog().onBackPressed();
        // After back, the panel fragment must be hidden, not removed, and both bottom bar buttons
        // shown again.
        SocketTestSupport.awaitMain(() -> panel[0].isHidden() && giftButton.isShown() && chatButton.isShown());
    }

    /** Whether a barrage ending with the words crossed (or crosses) the room's gift layer. */
    private static boolean barrageCrossed(LiveRoomAudienceActivity screen, String words) {
        List<View> holders = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), DanmakuHolder.class, holders);
        for (View holder : holders) {
            // Only shown holders are searched, and their children are read as TextViews. endsWith
            // lets a sender prefix such as "user30095: " come before the words.
            for (int i = 0; holder.isShown() && i < ((ViewGroup) holder).getChildCount(); i++) {
                if (((TextView) ((ViewGroup) holder).getChildAt(i)).getText().toString().endsWith(words)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the room's input panel (its chat button), chooses the tab unless it is chosen, and sends the words. */
    private static void sendFromTheInputPanel(LiveRoomAudienceActivity screen, int tab, String words) throws Exception {
        SocketTestSupport.awaitMain(() -> screen.findViewById(R.id.id_liveroom_bottombar_item_sendmsg) != null);
        screen.findViewById(R.id.id_liveroom_bottombar_item_sendmsg).performClick();
        BaseDialogFragment[] panel = new BaseDialogFragment[1];
        // The panel is ready once its fragment exists with a view and is not hidden.
        SocketTestSupport.awaitMain(() -> (panel[0] = (BaseDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("LiveInputPanel")) != null
                && panel[0].getView() != null && !panel[0].isHidden());
        View input = panel[0].getView();
        // The tab last chosen stays chosen; a tap on it would choose none.
        if (!input.findViewById(tab).isSelected()) {
            input.findViewById(tab).performClick();
        }
        // an earlier test's taps and sends, on a clock that each test starts again, would make this send too fast
        java.lang.reflect.Field taps = ClickUtil.class.getDeclaredField("LAST_CLICKS");
        taps.setAccessible(true);
        ((java.util.Map<?, ?>) taps.get(null)).clear();
        // The throttle's last send time is reset to 0, together with the cleared click map above.
        java.lang.reflect.Field sent = ClickThrottle.class.getDeclaredField("lastTime");
        sent.setAccessible(true);
        sent.setLong(null, 0L);
        ((TextView) input.findViewById(R.id.id_input_edit_text)).setText(words);
        // Tapping send after the text is set sends it through the chosen tab.
        input.findViewById(R.id.id_input_send_msiv).performClick();
    }

    /** The next room text pushed to the other user's device, read as the app reads it (SyncboxDelegateImpl), with its room. */
    private static LiveMsgEntity nextTextHeard(SocketTestSupport.OtherDevice other) throws Exception {
        LiveMsgEntity heard = null;
        // Skips pushes until one is read as plain text. Frames with other commands are ignored.
        while (heard == null || heard.msgType != LiveMsgType.LIVE_PLAIN_TEXT) {
            ConnectionsManager.Frame push = other.next(ConnectionsManager.TYPE_PUSH);
            if (push.cmd == SocketState.PUSH_LIVE_ROOM_MSG) {
                PbLiveMsg.LiveRoomMsgReq req = PbLiveMsg.LiveRoomMsgReq.parseFrom(push.body);
                heard = LiveMsgProto.fromProto(req.getMsg());
                // The room id is taken from the push's identity and set on the entity, so callers
                // can check which room the message was for.
                heard.roomId = req.getIdentity().getRoomId();
            }
        }
        return heard;
    }

    /** How many times room 1 on the stand-in got the words as a world message. */
    private static long worldMessagesInRoomOne(SocketBackend socket, String words) {
        // The count is read while holding the lock on the socket state.
        synchronized (socket.state) {
            // Counts room 1's recent messages that are world messages with exactly these words.
            return socket.state.rooms.get(1L).recentMsgs.stream().map(LiveMsgProto::fromProto).filter(msg -> msg.content instanceof LiveTextMsgEntity
                    && ((LiveTextMsgEntity) msg.content).isWorldMsg && words.equals(((LiveTextMsgEntity) msg.content).text)).count();
        }
    }

    @Test
    public void aBarrageTypedInTheInputPanelFliesForItsSenderAndForAnotherUserInTheRoom() throws Exception {
        SocketBackend socket = start();
        LiveRoomAudienceActivity screen = enterRoomOneFromTheLauncher(socket);
        try (SocketTestSupport.OtherDevice other = new SocketTestSupport.OtherDevice(socket, 30095L)) {
            // The other user enters room 1 first, so room 1's pushes reach them.
            other.send(SocketState.CMD_LIVE_ENTER_ROOM, PbLive.InRoomReq.newBuilder().setRoomSession(room(1L)).build(), ConnectionsManager.TYPE_RESPONSE);
            // The barrage tab is chosen before sending.
            sendFromTheInputPanel(screen, R.id.id_barrage_switch_tv, "fly high");
            // The barrage must cross on the sender's own screen.
            SocketTestSupport.awaitMain(() -> barrageCrossed(screen, "fly high"));

            // The other user's device hears it, through the room's reader, as a barrage.
            LiveMsgEntity heard = nextTextHeard(other);
            assertTrue(heard.content instanceof LiveTextMsgEntity && ((LiveTextMsgEntity) heard.content).isBarrage);
            assertEquals("fly high", ((LiveTextMsgEntity) heard.content).text);
            // His barrage flies for the user.
            other.send(SocketState.CMD_LIVE_ROOM_MSG, LiveMsgProto.toProto(LiveMsgFactory.get().buildBarrageMsg(1L, "right back", true, false, false, null)),
                    ConnectionsManager.TYPE_RESPONSE);
            SocketTestSupport.awaitMain(() -> barrageCrossed(screen, "user30095: right back"));
        }
    }

    @Test
    public void aWorldMessageConfirmedOnceGoesToAnotherRoomAndAfterDontAskAgainGoesWithoutTheDialog() throws Exception {
        SocketBackend socket = start();
        LiveRoomAudienceActivity screen = enterRoomOneFromTheLauncher(socket);
        try (SocketTestSupport.OtherDevice other = new SocketTestSupport.OtherDevice(socket, 30097L)) {
            // This user is in room 3, a room other than the sender's.
            other.send(SocketState.CMD_LIVE_ENTER_ROOM, PbLive.InRoomReq.newBuilder().setRoomSession(room(3L)).build(), ConnectionsManager.TYPE_RESPONSE);
            sendFromTheInputPanel(screen, R.id.id_world_message_switch_tv, "hello all rooms");
            AlertDialog[] confirm = new AlertDialog[1];
            SocketTestSupport.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && (confirm[0] = (AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
            // List item 0 is ticked before the positive button is pressed, so the choice is saved
            // with the confirmation.
            confirm[0].getListView().performItemClick(null, 0, 0); // "Don't ask again"
            confirm[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // Exactly one copy of the first message reaches room 1.
            SocketTestSupport.awaitMain(() -> worldMessagesInRoomOne(socket, "hello all rooms") == 1);
            // The user in room 3 hears it as a world message told in his room.
            LiveMsgEntity heard = nextTextHeard(other);
            // The room 3 user hears it with their own room's id.
            assertEquals(3L, heard.roomId);
            assertTrue(heard.content instanceof LiveTextMsgEntity && ((LiveTextMsgEntity) heard.content).isWorldMsg);
            assertEquals("hello all rooms", ((LiveTextMsgEntity) heard.content).text);
            // The next one goes without asking; the first went once.
            sendFromTheInputPanel(screen, R.id.id_world_message_switch_tv, "and again");
            SocketTestSupport.awaitMain(() -> worldMessagesInRoomOne(socket, "and again") == 1);
            // The first message still appears once, so the second send did not repeat it.
            assertEquals(1, worldMessagesInRoomOne(socket, "hello all rooms"));
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // No AlertDialog was shown after the confirmation, so the second send did not ask
            // again.
            assertFalse(shown.subList(shown.indexOf(confirm[0]) + 1, shown.size()).stream().anyMatch(dialog -> dialog instanceof AlertDialog));
        }
    }

    @Test
    public void aBoutsProgressBarLeansToTheSideWithMoreDiamondsAndShowsAgainInTheNextBout() throws Exception {
        SocketBackend socket = start();
        LiveRoomAudienceActivity screen = enterRoomOneFromTheLauncher(socket);
        // Clearing the bout's gifts starts both scores at zero.
        socket.state.pk.boutGifts.clear();
        PkProgressView bar = screen.findViewById(R.id.pk_progress_view);
        try (SocketTestSupport.OtherDevice theirs = new SocketTestSupport.OtherDevice(socket, 30096L);
             SocketTestSupport.OtherDevice presenter = new SocketTestSupport.OtherDevice(socket, 20001L);
             SocketTestSupport.OtherDevice opponent = new SocketTestSupport.OtherDevice(socket, 20003L)) {
            // Only room 3's side gets diamonds, so the divider must sit left of the middle. With a
            // width of 1000, it must fall between 1 and 499.
            sendGift(theirs, 3L, 202);
            awaitWhileTimePasses(() -> {
                // The bar is drawn onto a fresh canvas at each step before its divider position is
                // read.
                bar.draw(new Canvas());
                return bar.isShown() && bar.getCurDividerX() > 0 && bar.getCurDividerX() < bar.getWidth() / 2;
            });

            // Room 1's presenter ends the bout; the bar must then be hidden.
            presenter.send(PkState.CMD_PK_END, PbPk.PKEndReq.newBuilder().setMe(room(1L).toBuilder().setUin(20001L)).build(), ConnectionsManager.TYPE_RESPONSE);
            SocketTestSupport.awaitMain(() -> !LiveRoomService.INSTANCE.getPkBaseHelper().isPking());
            assertFalse(bar.isShown());
            // Both presenters ask for a rematch.
            presenter.send(PkState.CMD_PK_ENCORE, PbPk.PKEncoreReq.newBuilder().setMe(room(1L).toBuilder().setUin(20001L))
                    .setOpponent(room(3L)).setAgree(true).build(), ConnectionsManager.TYPE_RESPONSE);
            // The rematch starts only after both presenters' agreements; the wait that follows
            // checks for a new bout with the bar shown.
            opponent.send(PkState.CMD_PK_ENCORE, PbPk.PKEncoreReq.newBuilder().setMe(room(3L).toBuilder().setUin(20003L))
                    .setOpponent(room(1L)).setAgree(true).build(), ConnectionsManager.TYPE_RESPONSE);
            awaitWhileTimePasses(() -> LiveRoomService.INSTANCE.getPkBaseHelper().isPking() && bar.isShown());
        } finally {
            // If the bout was not restarted, it is started again, so the next test's wait for a
            // running bout can pass.
            if (socket.state.rooms.get(1L).pkWith == 0) {
                socket.state.startPk(socket.state.rooms.get(1L), socket.state.rooms.get(3L));
            }
        }
    }

    @Test
    public void giftsToEitherSideOfABoutMoveItsScoreAndShowItsGiversAndNothingOfThePkShowsAfterIt() throws Exception {
        SocketBackend socket = start();
        LiveRoomAudienceActivity screen = enterRoomOneFromTheLauncher(socket);
        // Clearing the bout's gifts starts both scores at zero.
        socket.state.pk.boutGifts.clear();
        // User 1 and another viewer of room 1 give to its side (10 + 1), a viewer of room 3 to the other (20).
        screen.performGiftsend(gift(102), 1, false);
        try (SocketTestSupport.OtherDevice mine = new SocketTestSupport.OtherDevice(socket, 30092L);
             SocketTestSupport.OtherDevice theirs = new SocketTestSupport.OtherDevice(socket, 30093L);
             SocketTestSupport.OtherDevice presenter = new SocketTestSupport.OtherDevice(socket, 20001L)) {
            // Waits until the backend has recorded user 1's gift to room 1 before the other
            // devices send theirs.
            SocketTestSupport.awaitMain(() -> socket.state.pk.boutGifts.containsKey(1L));
            sendGift(mine, 1L, 101);
            sendGift(theirs, 3L, 202);
            // Room 1's side totals 10 + 1 = 11, and room 3's side 20.
            SocketTestSupport.awaitMain(() -> "11".contentEquals(((TextView) screen.findViewById(R.id.mtv_pk_score_left)).getText())
                    && "20".contentEquals(((TextView) screen.findViewById(R.id.mtv_pk_score_right)).getText()));
            View mySide = screen.findViewById(R.id.pk_my_contributor);
            View theirSide = screen.findViewById(R.id.pk_opposite_contributor);
            // Its own side ranks right to left, the other side left to right.
            SocketTestSupport.awaitMain(() -> "avatar_1".equals(mySide.findViewById(R.id.iv_contributor_three).getTag())
                    && "avatar_30092".equals(mySide.findViewById(R.id.iv_contributor_two).getTag())
                    && "avatar_30093".equals(theirSide.findViewById(R.id.iv_contributor_one).getTag()));
            // Checks that user 1's avatar slot, rightmost on their own side, is visible, not
            // merely tagged.
            assertEquals(View.VISIBLE, mySide.findViewById(R.id.iv_contributor_three).getVisibility());

            presenter.send(PkState.CMD_PK_END, PbPk.PKEndReq.newBuilder().setMe(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(1L)
                    .setUin(20001L)).build(), ConnectionsManager.TYPE_RESPONSE);
            SocketTestSupport.awaitMain(() -> !LiveRoomService.INSTANCE.getPkBaseHelper().isPking());
            // After the bout ends, none of the PK views (content, timer, video and contributors)
            // is shown.
            for (int id : new int[]{R.id.root_content, R.id.pk_timer_view, R.id.pk_video_container, R.id.pk_my_contributor}) {
                assertFalse(screen.findViewById(id).isShown());
            }
        } finally {
            // The bout between rooms 1 and 3 is always restarted, so later tests find a running
            // bout.
            socket.state.startPk(socket.state.rooms.get(1L), socket.state.rooms.get(3L));
        }
    }
}
