/*
 * Robolectric test of HotClassifiedLivesFragment for one category tab, built with newInstance from
 * a TabChildLiveHot named Music. With the socket backend running, it waits for that category's
 * rooms and checks that a room outside it is absent. It then taps the first row and checks the
 * source on the started room activity. shows searches the view tree for a shown TextView with the
 * given text.
 */
package com.live.common.old.main.ui.hot;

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
import base.sys.strategy.TabChildLiveHot;
import com.live.common.old.main.ui.hot.fragment.HotClassifiedLivesFragment;

/** A hot lives tab: the rooms of its category, and a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class HotClassifiedLivesFragmentTest {

    /**
     * An empty BaseActivity that hosts the fragment.
     */
    public static class Screen extends BaseActivity {
    }

    /**
     * Depth-first search that stops at the first shown TextView whose text equals the string.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void showsTheRoomsOfItsCategoryAndOpensTheOneTapped() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        SocketTestSupport.connect();
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        HotClassifiedLivesFragment fragment = HotClassifiedLivesFragment.newInstance(new TabChildLiveHot("Music", 1));
        // commitNow creates the fragment's view at once, so getView below does not return null.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "hot").commitNow();
        View list = fragment.getView();
        SocketTestSupport.awaitMain(() -> shows(list, "Friday live house") && shows(list, "Evening songs"));
        // Space race game must not appear in this category's list.
        assertTrue(!shows(list, "Space race game"));

        // The guard's last click may come from an earlier test's clock: move past it.
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        // One more second clears the time of the loop's last check.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The fragment's root view is a PullRefreshLayout, and its RecyclerView holds the room
        // rows.
        com.lanvalix.md.main.widget.PullRefreshLayout refresh = (com.lanvalix.md.main.widget.PullRefreshLayout) list;
        // Row 0 is the first room listed; the test checks only the source, not which room opened.
        refresh.getRecyclerView().getChildAt(0).performClick();
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        // Rooms opened from this tab carry the hot list source.
        assertEquals(LivePageSourceType.LIVE_HOT_LIST, opened.getSerializableExtra(BaseRoomActivity.EXTRA_SOURCE));
    }
}
