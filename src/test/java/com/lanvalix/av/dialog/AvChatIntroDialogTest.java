/*
 * Exercises the call offer and related dialogs inside plain FragmentActivity hosts, with the
 * socket backend from SocketTestSupport used in the two calling tests. Both calling tests tap the
 * voice option, wait for the started AvCallActivity intent and read its AvData. They then send a
 * hang-up for that session and clear the router's active flag, so no call is left on for later
 * tests. The other two tests build dialogs without connecting: one recreates the hosting screen
 * and reads the restored offer's texts, and the other shows the refusal notice for a video call.
 */
package com.lanvalix.av.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.av.AvCallRouter;
import com.lanvalix.av.model.AvData;
import com.lanvalix.av.ui.avcall.AvCallActivity;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.model.protobuf.PbAvTalkLive;
import com.lanvalix.model.protobuf.PbImCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import backend.socket.SocketState;
import base.common.utils.ClickUtil;
import base.sys.app.AppInfoUtils;
import base.net.minisock.handler.AvCallHungUpHandler;
import base.syncbox.model.av.AvCallWndNty;
import ixdevik.micosocket.SocketTestSupport;
import lib.basement.R;

/** The call offer shows its prices, also when recreated; a voice call picked there is asked of the server and then rings; a refused call is noticed. */
@RunWith(RobolectricTestRunner.class)
public class AvChatIntroDialogTest {

    @Test
    public void aVoiceCallPickedInTheOfferRings() throws Exception {
        SocketTestSupport.connect();
        if (!Fresco.hasBeenInitialized()) {
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Cleared first, so that a call left marked active by an earlier test cannot block this
        // one from starting.
        AvCallRouter.getActiveFlag().set(false);
        AvCallWndNty offer = new AvCallWndNty();
        offer.toastText = "Talk to her";
        // The audio price 20 is rendered as "20  coins/min", with two spaces, and the assertion
        // below matches that exact text. The video price is set but not checked.
        offer.audioCoin = 20;
        offer.videoCoin = 60;
        offer.incomeType = PbImCommon.IncomeType.Cost;

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // 30061 is the uid of the user being offered; it is expected back as the opposite uid of
        // the started call.
        AvChatIntroDialog.Launcher.show(host, 30061, offer);
        shadowOf(Looper.getMainLooper()).idle();
        AvChatIntroDialog dialog = (AvChatIntroDialog) host.getSupportFragmentManager().findFragmentByTag("AvChatIntroDialog");
        assertEquals("Talk to her", ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());
        // Compares the whole rendered string, so any change to the price format breaks this line.
        assertEquals("20  coins/min", ((TextView) dialog.requireView().findViewById(R.id.tv_audio_price)).getText().toString());

        // The fast-click guard keeps the last tap's time across tests: step past it.
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The tap only lands because the clock was moved past the click guard above.
        dialog.requireView().findViewById(R.id.fl_audio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AtomicReference<Intent> call = new AtomicReference<>();
        // Polls until the call screen's intent appears, since starting it waits on the server's
        // answer to the call request.
        SocketTestSupport.awaitMain(() -> {
            call.set(shadowOf(host).getNextStartedActivity());
            return call.get() != null;
        });
        assertEquals(AvCallActivity.class.getName(), call.get().getComponent().getClassName());
        AvData data = (AvData) call.get().getSerializableExtra("data");
        assertEquals(Long.valueOf(30061), data.getOppositeUid());
        assertEquals(PbImCommon.CallType.Audio, data.getCallType());
        // A non-empty session id shows that the server answered, and it is what the hang-up below
        // names.
        assertTrue(data.getSessionId().length() > 0);

        // The call is left as its screen would leave it: hung up, no call on.
        SocketTestSupport.request(SocketState.CMD_AV_CALL_HUNGUP, PbAvTalkLive.C2SAvSessionReq.newBuilder()
                .setSessionId(data.getSessionId()).build(), "introHangUp", new AvCallHungUpHandler("introHangUp", "hungup"));
        AvCallRouter.getActiveFlag().set(false);
    }

    /** The call dialog asks the server to call the user it was given: the call rings. */
    @Test
    public void aVoiceCallPickedInTheCallDialogRings() throws Exception {
        SocketTestSupport.connect();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AvCallRouter.getActiveFlag().set(false);
        UserInfo user = new UserInfo();
        user.setUid(30061);
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = screen.get();
        // The user carries only a uid, which is all the call request needs, as the expected
        // opposite uid shows.
        AvChatCallDialog dialog = new AvChatCallDialog(user);
        dialog.show(host, "AvChatCallDialog");
        shadowOf(Looper.getMainLooper()).idle();
        // Same click-guard step as in the first test, since the guard's last tap time is shared
        // across tests.
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // In this dialog the voice option is rl_audio, not the fl_audio of the offer dialog.
        dialog.requireView().findViewById(R.id.rl_audio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AtomicReference<Intent> call = new AtomicReference<>();
        SocketTestSupport.awaitMain(() -> {
            call.set(shadowOf(host).getNextStartedActivity());
            return call.get() != null;
        });
        AvData data = (AvData) call.get().getSerializableExtra("data");
        assertEquals(Long.valueOf(30061), data.getOppositeUid());
        // Hung up here so that the session started by this test does not stay open on the server.
        SocketTestSupport.request(SocketState.CMD_AV_CALL_HUNGUP, PbAvTalkLive.C2SAvSessionReq.newBuilder()
                .setSessionId(data.getSessionId()).build(), "callHangUp", new AvCallHungUpHandler("callHangUp", "hungup"));
        AvCallRouter.getActiveFlag().set(false);
        // the retained dialog listens for call results until its screen is gone
        screen.destroy();
    }

    /** The offer, shown again when its screen is recreated, keeps its title and prices. */
    @Test
    public void theOfferComesBackWhenItsScreenIsRecreated() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        if (!Fresco.hasBeenInitialized()) {
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        AvCallWndNty offer = new AvCallWndNty();
        offer.toastText = "Talk to her";
        offer.audioCoin = 20;
        // No video price is set; only the title and audio price are compared after recreation.
        offer.incomeType = PbImCommon.IncomeType.Cost;
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        AvChatIntroDialog.Launcher.show(screen.get(), 30061, offer);
        shadowOf(Looper.getMainLooper()).idle();

        // recreate runs the full destroy and create cycle with saved state, so the dialog found
        // afterwards is the one the fragment manager restored.
        screen.recreate();
        // After recreate, screen.get() returns the new activity instance, whose manager holds the
        // restored dialog.
        View dialog = screen.get().getSupportFragmentManager().findFragmentByTag("AvChatIntroDialog").requireView();
        assertEquals("Talk to her", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("20  coins/min", ((TextView) dialog.findViewById(R.id.tv_audio_price)).getText().toString());
        screen.destroy();
    }

    /** The notice of a refused video call names video calls and shows the tip it was given. */
    @Test
    public void aRefusedVideoCallIsNoticedWithItsTip() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        if (!Fresco.hasBeenInitialized()) {
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // true selects the video wording, which the title is compared against through its string
        // resource rather than literal text.
        new AvChatRejectDialog(true, "Try again tomorrow").show(host, "AvChatRejectDialog");
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = host.getSupportFragmentManager().findFragmentByTag("AvChatRejectDialog").requireView();
        assertEquals(host.getString(R.string.string_av_call_ban_dialog_video), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Try again tomorrow", ((TextView) dialog.findViewById(R.id.tv_notice_tip)).getText().toString());
    }
}
