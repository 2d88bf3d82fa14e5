/*
 * Robolectric test of FollowLiveListFragment. Before the fragment opens, it sets which presenters
 * every user in the socket backend follows. It then waits for the followed rooms and checks that
 * another room is absent. Tapping a row must start a room activity with the follow list source and
 * that room. The HTTP TestBackend runs alongside, and find reads shown TextViews only.
 */
package com.live.common.old.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.live.common.old.task.LivePageSourceType;
import com.live.common.ui.BaseRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.socket.SocketBackend;
import base.common.utils.ClickUtil;
import base.okhttp.api.TestBackend;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.widget.activity.BaseActivity;
import ixdevik.micosocket.SocketTestSupport;

/** The follow list: the live rooms of the presenters followed, a page at a time; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class FollowLiveListFragmentTest {

    /**
     * An empty BaseActivity that only hosts the fragment.
     */
    public static class Screen extends BaseActivity {
    }

    private TestBackend http;

    @After
    public void tearDown() {
        http.stop();
    }

    /**
     * Collects shown TextViews depth-first and skips hidden ones.
     */
    private static void texts(View view, List<TextView> found) {
        if (view instanceof TextView && view.isShown()) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Returns the first shown TextView with exactly this text, or null.
     */
    private static TextView find(View root, String text) {
        List<TextView> found = new ArrayList<>();
        texts(root, found);
        for (TextView view : found) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void showsTheFollowedPresentersRoomsAndOpensTheOneTapped() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        SocketBackend socket = SocketTestSupport.connect();
        // The follows change for every user, so the list sees them whichever uid is signed in;
        // 20002 is removed in case it is already followed.
        socket.state.users.values().forEach(user -> {
            user.follows.add(20001L);
            user.follows.remove(20002L);
            user.follows.add(20003L);
        });
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        FollowLiveListFragment fragment = new FollowLiveListFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "follow").commitNow();
        View list = fragment.getView();

        SocketTestSupport.awaitMain(() -> find(list, "Evening songs") != null && find(list, "Friday live house") != null);
        // With these follows, Space race game must not be listed.
        assertNull(find(list, "Space race game"));

        // Advances the clock a second at a time until ClickUtil stops reporting a fast click, so
        // the tap is not swallowed.
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        // One more second moves past the moment of the loop's last check.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((View) find(list, "Friday live house").getParent()).performClick();
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        // The tapped room opens with the follow list as its source.
        assertEquals(LivePageSourceType.LIVE_FOLLOW_LIST, opened.getSerializableExtra(BaseRoomActivity.EXTRA_SOURCE));
        assertEquals("Friday live house", ((LiveRoomEntity) opened.getSerializableExtra(BaseRoomActivity.EXTRA_ROOM)).title);
        // The list also shows a Following label.
        assertTrue(find(list, "Following") != null);
    }
}
