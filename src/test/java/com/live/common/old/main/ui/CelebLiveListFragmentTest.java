/*
 * Robolectric test that hosts CelebLiveListFragment in a bare activity with the HTTP TestBackend
 * and the socket backend running. It waits until three room titles show and taps the row that
 * holds one of them. It then checks that the started room activity's intent carries the celeb
 * source and the tapped room. Text lookups go through find, which matches shown TextViews only.
 */
package com.live.common.old.main.ui;

import static org.junit.Assert.assertEquals;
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

import base.common.utils.ClickUtil;
import base.okhttp.api.TestBackend;
import base.widget.activity.BaseActivity;
import ixdevik.micosocket.SocketTestSupport;

/** The celeb list (over the live list base, as the rising star and union hall lists): its rooms, and a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class CelebLiveListFragmentTest {

    /**
     * An empty BaseActivity used only to hold the fragment.
     */
    public static class Screen extends BaseActivity {
    }

    private TestBackend http;

    @After
    public void tearDown() {
        http.stop();
    }

    /**
     * Collects every shown TextView depth-first and leaves out hidden ones.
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
     * Returns the first shown TextView whose text equals the string, or null when none is shown.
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
    public void showsTheStandInsRoomsAndOpensTheOneTapped() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        SocketTestSupport.connect();
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        CelebLiveListFragment fragment = new CelebLiveListFragment();
        // Set before the commit, because commitNow runs the fragment through its lifecycle at
        // once.
        fragment.disableLazyOad(true);
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "celeb").commitNow();
        // The view exists here because commitNow has already created it.
        View list = fragment.getView();

        SocketTestSupport.awaitMain(() -> find(list, "Friday live house") != null);
        // Once one title is up the list has loaded, so the other two are checked without waiting.
        assertTrue(find(list, "Evening songs") != null && find(list, "Space race game") != null);

        // The guard's last click may come from an earlier test's clock: move past it.
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        // One more second puts the tap clear of the time of the loop's last check.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((View) find(list, "Friday live house").getParent()).performClick();
        // The intent Robolectric recorded for the tap; its extras name the source and the room.
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(LivePageSourceType.CELEB_LIVES, opened.getSerializableExtra(BaseRoomActivity.EXTRA_SOURCE));
        // The room extra is a serialized LiveRoomEntity, and its title must match the text of the
        // tapped row.
        assertEquals("Friday live house", ((base.syncbox.model.live.room.LiveRoomEntity)
                opened.getSerializableExtra(BaseRoomActivity.EXTRA_ROOM)).title);
    }
}
