/*
 * Checks the match screen against a connected socket test backend. A male user with microphone and
 * camera granted sees the backend's video price and a digits-only coin balance. Tapping the video
 * option, once the fast-click window has passed, finishes the screen and starts the search screen
 * in video mode. The socket, Fresco, the permissions and the saved user are all set up before the
 * activity is built.
 */
package com.lanvalix.av.ui.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import base.common.utils.ClickUtil;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.socket.SocketState;
import ixdevik.micosocket.SocketTestSupport;
import lib.basement.R;

/**
 * The match screen shows the stand-in's prices and balance to a male user, and a video match that
 * the server takes opens the video search.
 */
@RunWith(RobolectricTestRunner.class)
public class AvMatchActivityTest {

    @Test
    public void thePricesShowAndATakenMatchOpensTheSearch() throws Exception {
        SocketTestSupport.connect();
        if (!Fresco.hasBeenInitialized()) {
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        // Both permissions are granted before the activity exists, since a video match uses the
        // microphone and the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        UserInfo me = new UserInfo();
        me.setUid(2);
        me.setGendar(Gendar.Male);
        CurrentUserProvider.save(me);

        AvMatchActivity match = Robolectric.buildActivity(AvMatchActivity.class).setup().get();
        TextView videoPrice = match.findViewById(R.id.tv_video_price);
        // The price arrives over the socket after setup, so the test polls on the main thread
        // until the text is non-empty.
        SocketTestSupport.awaitMain(() -> videoPrice.getText().length() > 0);
        // startsWith rather than equals, so any text after the number does not break the check.
        assertTrue(videoPrice.getText().toString().startsWith(String.valueOf(SocketState.VIDEO_PRICE)));
        // A male user sees his balance.
        assertEquals(android.view.View.VISIBLE, match.findViewById(R.id.fl_coin).getVisibility());
        // For example "120" passes, while an empty or formatted balance fails.
        assertTrue(((TextView) match.findViewById(R.id.tv_coin)).getText().toString().matches("\\d+"));

        // The fast-click guard keeps the last tap's time across tests: step past it.
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        // One more second past the last probe before the real tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        match.findViewById(R.id.rl_video).performClick();
        // Runs the work the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The screen finishes only after the backend takes the match, so the test waits for that.
        SocketTestSupport.awaitMain(match::isFinishing);
        Intent search = shadowOf(match).getNextStartedActivity();
        assertEquals(AvSearchActivity.class.getName(), search.getComponent().getClassName());
        // The default false makes a missing extra fail the check.
        assertTrue(search.getBooleanExtra("isVideo", false));
    }
}
