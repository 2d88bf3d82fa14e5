/*
 * Runs the incoming matched-call path end to end against the socket backend reached through
 * SocketTestSupport. A second connected device with uid 30041 sends a match request, the app
 * starts AlertDialogAvCallActivity, and the test builds that activity from the captured intent.
 * Tapping accept on the AvCallDialog it hosts finishes the activity and starts
 * AvMatchSuccessActivity with the CALLED_MATCH type and the caller's uid. The caller's device then
 * receives a push that names it the sending role with the same session id.
 */
package com.lanvalix.av.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.av.model.AvBizType;
import com.lanvalix.av.model.AvData;
import com.lanvalix.av.ui.AvLiveGuard;
import com.lanvalix.av.ui.match.AvMatchSuccessActivity;
import com.lanvalix.model.protobuf.PbAvTalkLive;
import com.lanvalix.model.protobuf.PbAvTalkMatch;
import com.lanvalix.model.protobuf.PbImCommon;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import base.common.utils.ClickUtil;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import backend.socket.SocketBackend;
import backend.socket.SocketState;
import ixdevik.micosocket.ConnectionsManager;
import ixdevik.micosocket.SocketTestSupport;
import lib.basement.R;

/**
 * Another user's match search schedules a call to this user: its invite opens over the app, and
 * taking it starts the call on both sides (this side goes to the match's success page).
 */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogAvCallActivityTest {

    @Test
    public void aMatchedCallsInviteOpensAndTakingItStartsTheCall() throws Exception {
        // The returned backend is what the second device below connects through.
        SocketBackend backend = SocketTestSupport.connect();
        // As BaseApplication does at the start.
        AvLiveGuard.AvUiInit.init(null);
        // Fresco is initialized once per process, so a later test in the same run skips this. The
        // native library directory is first pointed at the app's cache directory, which is an
        // existing path.
        if (!Fresco.hasBeenInitialized()) {
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        // Microphone and camera are granted up front, so the call path does not stop on a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        try (SocketTestSupport.OtherDevice caller = new SocketTestSupport.OtherDevice(backend, 30041)) {
            caller.send(SocketState.CMD_AV_MATCH, PbAvTalkMatch.C2SAvMatchReq.newBuilder()
                    .setCallType(PbImCommon.CallType.Audio).build(), ConnectionsManager.TYPE_RESPONSE);
            // Filled from inside the polling lambda, which can only assign through a final holder.
            AtomicReference<Intent> invite = new AtomicReference<>();
            // awaitMain repeats the check until it returns true. The invite is read from the
            // application's queue of started activities, because no activity of this test launched
            // it.
            SocketTestSupport.awaitMain(() -> {
                invite.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
                return invite.get() != null;
            });
            assertEquals(AlertDialogAvCallActivity.class.getName(), invite.get().getComponent().getClassName());

            // Built from the captured intent, so the activity gets the invite's extras.
            AlertDialogAvCallActivity host = Robolectric.buildActivity(AlertDialogAvCallActivity.class, invite.get()).setup().get();
            // Lets the dialog fragment's transaction run so that it can be found by tag.
            shadowOf(Looper.getMainLooper()).idle();
            AvCallDialog dialog = (AvCallDialog) host.getSupportFragmentManager().findFragmentByTag("AvCallDialog");
            assertEquals("invites you to a voice call", ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());
            assertEquals("user30041 wants to talk", ((TextView) dialog.requireView().findViewById(R.id.tips)).getText().toString());

            // The fast-click guard keeps the last tap's time across tests: step past it.
            while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            }
            // One more second past the moment the guard allows, as a margin before the real tap.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            dialog.requireView().findViewById(R.id.accept).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The activity only finishes after the accept has round-tripped through the server, so
            // this waits instead of checking once.
            SocketTestSupport.awaitMain(host::isFinishing);
            Intent success = shadowOf(host).getNextStartedActivity();
            assertEquals(AvMatchSuccessActivity.class.getName(), success.getComponent().getClassName());
            assertEquals(AvBizType.CALLED_MATCH, success.getSerializableExtra("avBizType"));
            assertEquals(Long.valueOf(30041), ((AvData) success.getSerializableExtra("data")).getOppositeUid());

            // The caller's next push frame carries the action-success notice, parsed from its raw
            // body.
            PbAvTalkLive.S2CAvActionSuccessNty callerSide = PbAvTalkLive.S2CAvActionSuccessNty.parseFrom(
                    caller.next(ConnectionsManager.TYPE_PUSH).body);
            assertEquals(PbImCommon.AvRoleType.Send, callerSide.getAvRoleType());
            // Matching session ids show that both sides joined the same call.
            assertEquals(((AvData) success.getSerializableExtra("data")).getSessionId(), callerSide.getSessionId());
        }
    }
}
