/*
 * Follows an outgoing voice call through its screens, using the socket backend and a second device
 * with uid 30021. The current user is saved first, and the call is authorized through
 * CMD_AV_CALL_AUTH to get a session id. AvCallRouter.startCall turns the AvData into the intent
 * that builds AvCallActivity. The callee's accept swaps the root fragment from AvCallFragment to
 * AvCallingFragment. The callee's end request then finishes the call screen and starts
 * AvEndActivity, whose nickname and duration views are read.
 */
package com.lanvalix.av.ui.avcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.av.AvCallRouter;
import com.lanvalix.av.model.AvBizType;
import com.lanvalix.av.model.AvData;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.model.protobuf.PbAvTalkLive;
import com.lanvalix.model.protobuf.PbImCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.socket.SocketBackend;
import backend.socket.SocketState;
import base.net.minisock.handler.AvCallAuthHandler;
import ixdevik.micosocket.ConnectionsManager;
import ixdevik.micosocket.SocketTestSupport;
import lib.basement.R;

/**
 * A call opened the way the router opens it rings, goes on when the other side answers (its time
 * counting from 00:00:00), and its end (sent by the stand-in server) opens the end page with what the call earned.
 */
@RunWith(RobolectricTestRunner.class)
public class AvCallActivityTest {

    @Test
    public void aCallRingsGoesOnAndItsEndOpensTheEndPage() throws Exception {
        SocketBackend backend = SocketTestSupport.connect();
        if (!Fresco.hasBeenInitialized()) {
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        // Microphone, camera and storage are granted up front, so the call screens do not stop on
        // permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfo me = new UserInfo();
        me.setUid(1);
        me.setGendar(Gendar.Female);
        // Saved before any call code runs, so the call screens find a current user.
        CurrentUserProvider.save(me);
        try (SocketTestSupport.OtherDevice callee = new SocketTestSupport.OtherDevice(backend, 30021)) {
            // The auth reply supplies the session id that the accept and end requests below must
            // both name.
            AvCallAuthHandler.Result auth = SocketTestSupport.request(SocketState.CMD_AV_CALL_AUTH, PbAvTalkLive.C2SAvCallAuthReq.newBuilder()
                    .setOppositeUid(30021).setCallType(PbImCommon.CallType.Audio).build(), "avcall", new AvCallAuthHandler("avcall", "auth"));
            String sessionId = auth.avCallAuthRsp.sessionId;
            AvData data = new AvData();
            // AvData is filled by hand with the fields the router and call screen read: mode,
            // type, opposite uid, nickname and session.
            data.setSvrMode(PbImCommon.SvrMode.Vs);
            data.setCallType(PbImCommon.CallType.Audio);
            data.setOppositeUid(30021L);
            data.setOppositeNick("user30021");
            data.setSessionId(sessionId);

            Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // startCall returning true means it started the call screen, whose intent is taken
            // next.
            assertTrue(AvCallRouter.startCall(host, AvBizType.CALLER_1V1, data));
            Intent callIntent = shadowOf(host).getNextStartedActivity();
            AvCallActivity call = Robolectric.buildActivity(AvCallActivity.class, callIntent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The call screen hosts its current stage as the fragment in R.id.root, so the stage
            // is checked by type there.
            Fragment page = call.getSupportFragmentManager().findFragmentById(R.id.root);
            assertTrue(page instanceof AvCallFragment);
            assertEquals("user30021", ((TextView) page.requireView().findViewById(R.id.mtv_nickname)).getText().toString());

            callee.send(SocketState.CMD_AV_CALL_ACTION, PbAvTalkLive.C2SAvCallActionReq.newBuilder()
                    .setSessionId(sessionId).setAccept(true).build(), ConnectionsManager.TYPE_RESPONSE);
            // The callee's accept reaches this device through the server, so this waits for the
            // ringing page to be replaced by the in-call page.
            SocketTestSupport.awaitMain(() ->
                    call.getSupportFragmentManager().findFragmentById(R.id.root) instanceof AvCallingFragment);
            TextView timer = call.getSupportFragmentManager().findFragmentById(R.id.root).requireView().findViewById(R.id.tv_av_monitor);
            // The timer's text stays empty until its first tick, so this waits before reading it.
            SocketTestSupport.awaitMain(() -> timer.getText().length() > 0);
            // Only the last digit is left open, so for example "00:00:03" passes but "00:00:12"
            // fails: the call must read under ten seconds.
            assertTrue(timer.getText().toString(), timer.getText().toString().startsWith("00:00:0"));

            callee.send(SocketState.CMD_AV_END, PbAvTalkLive.C2SAvSessionReq.newBuilder().setSessionId(sessionId).build(),
                    ConnectionsManager.TYPE_RESPONSE);
            // The end arrives through the server, so this waits for the call screen to finish
            // before reading the intent it started.
            SocketTestSupport.awaitMain(call::isFinishing);
            Intent endIntent = shadowOf(call).getNextStartedActivity();
            assertEquals(AvEndActivity.class.getName(), endIntent.getComponent().getClassName());
            AvEndActivity end = Robolectric.buildActivity(AvEndActivity.class, endIntent).setup().get();
            assertEquals("user30021", ((TextView) end.findViewById(R.id.tv_av_end_nick)).getText().toString());
            // The end page is expected to show the same short duration, again under ten seconds.
            assertTrue(((TextView) end.findViewById(R.id.tv_av_end_call_duration)).getText().toString().startsWith("00:00:0"));
        }
    }
}
