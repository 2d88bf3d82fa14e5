/*
 * Drives the end page of a random-match audio call end to end against the test backend. It saves a
 * male user and a call whose other side, uid 30051, is not yet liked, then routes to the page from
 * a bare host activity and taps like. The backend is stopped in the finally block even when an
 * assertion fails, and its state is read back after the click to confirm that the like was stored.
 */
package com.lanvalix.av.ui.avcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.av.AvCallRouter;
import com.lanvalix.av.model.AvData;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.model.protobuf.PbImCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.UserLikedTargetHandler;
import com.lanvalix.data.user.model.LikedRelationType;
import base.syncbox.model.av.AvEndNty;
import lib.basement.R;

/** The end page of a matched call: liking the other side tells the server, and the like button goes. */
@RunWith(RobolectricTestRunner.class)
public class AvEndActivityTest {

    @Test
    public void theOtherSideOfAMatchedCallIsLiked() throws Exception {
        TestBackend server = new TestBackend();
        try {
            // Fresco is set up once per process, so it is initialised only if no earlier test has
            // done it.
            if (!Fresco.hasBeenInitialized()) {
                // This is set before initialize so that initialization sees a native library
                // directory that exists on the test machine.
                RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
                Fresco.initialize(RuntimeEnvironment.getApplication());
            }
            UserInfo me = new UserInfo();
            me.setUid(3);
            me.setGendar(Gendar.Male);
            CurrentUserProvider.save(me);
            AvData data = new AvData();
            data.setSvrMode(PbImCommon.SvrMode.Match_Random);
            data.setCallType(PbImCommon.CallType.Audio);
            data.setOppositeUid(30051L);
            data.setSessionId("s-end");
            // Starting unliked is what makes the like container show when the page opens.
            data.setLiked(false);

            Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // The router only starts an intent from the host, so the started intent is taken and
            // the real end activity is built from it by hand.
            AvCallRouter.AvEndNavigator.showAvEndPage(host, new AvEndNty(), data);
            AvEndActivity end = Robolectric.buildActivity(AvEndActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            assertEquals(View.VISIBLE, end.findViewById(R.id.ll_av_end_like_container).getVisibility());

            end.findViewById(R.id.bt_av_end_like).performClick();
            // await blocks until the backend has answered the like request and returns what it
            // sent back.
            UserLikedTargetHandler.Result liked = server.await(UserLikedTargetHandler.Result.class);
            assertTrue(liked.flag);
            assertEquals(LikedRelationType.LIKED_TARGET, liked.getLikeType());
            // The container becomes INVISIBLE rather than GONE, so its space stays in the layout.
            assertEquals(View.INVISIBLE, end.findViewById(R.id.ll_av_end_like_container).getVisibility());
            // Any user in the backend whose liked set holds 30051 proves the request reached the
            // server's state.
            assertTrue(server.backend.state.users.values().stream().anyMatch(user -> user.likedUsers.contains(30051L)));
        } finally {
            server.stop();
        }
    }
}
