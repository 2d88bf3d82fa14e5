/*
 * Robolectric test that hosts LiveDiscoverFragment in a bare activity, with an HTTP TestBackend
 * and the socket backend running. It refreshes the page and waits for a country code and a room
 * title. It then switches to the PK tab and waits for the child PkListFragment to show two rooms.
 * Tapping one of those rows must start a room activity whose intent carries the PK list source and
 * the tapped room. Text lookups go through find, which matches shown TextViews only.
 */
package com.live.common.old.main.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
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
import base.syncbox.model.live.room.LiveRoomEntity;
import base.widget.activity.BaseActivity;
import ixdevik.micosocket.SocketTestSupport;
import lib.basement.R;

/** The discover page as the main screen's discover tab holds it: countries, the newest rooms, the PK bouts. */
@RunWith(RobolectricTestRunner.class)
public class LiveDiscoverFragmentTest {

    /**
     * An empty BaseActivity whose only job is to hold the fragment under test.
     */
    public static class Screen extends BaseActivity {
    }

    /**
     * Created inside the test and stopped in tearDown, so each test run has its own HTTP backend.
     */
    private TestBackend http;

    @After
    public void tearDown() {
        http.stop();
    }

    /**
     * Collects shown TextViews depth-first; hidden views are skipped, so text on an inactive tab
     * is not matched.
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
     * Returns the first shown TextView whose text equals the string, or null; contentEquals
     * compares against any CharSequence, styled text included.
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

    /**
     * Returns the view of the PK list among the discover fragment's child fragments, or null until
     * the tab switch has attached it.
     */
    private static View pkPage(LiveDiscoverFragment fragment) {
        for (androidx.fragment.app.Fragment each : fragment.getChildFragmentManager().getFragments()) {
            if (each instanceof com.live.common.old.main.discover.ui.PkListFragment) {
                return each.getView();
            }
        }
        return null;
    }

    @Test
    public void showsCountriesAndNewestRoomsThenThePkBoutsWhoseRoomsOpen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fresco is set up once per process, and the check skips a second initialize in later
        // tests; nativeLibraryDir is first pointed at an existing directory for Fresco's native
        // loading.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        SocketTestSupport.connect();
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        LiveDiscoverFragment fragment = new LiveDiscoverFragment();
        // commitNow attaches the fragment and creates its view at once, so getView on the next
        // line already has a view.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "discover").commitNow();
        View page = fragment.getView();
        // Starts the page's load; the countries and rooms are only checked after it.
        fragment.scrollToTopAndRefresh();

        // The header's countries (the stand-in's rooms are in US and BR) and the newest rooms.
        SocketTestSupport.awaitMain(() -> find(page, "BR") != null && find(page, "Space race game") != null);

        page.findViewById(R.id.id_live_tab_pk).performClick();
        // Draining the main looper lets the tab switch finish before the PK page is searched for.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        SocketTestSupport.awaitMain(() -> pkPage(fragment) != null && find(pkPage(fragment), "Evening songs") != null
                && find(pkPage(fragment), "Friday live house") != null);
        View pk = pkPage(fragment);

        // Moves the Robolectric clock a second at a time until ClickUtil stops reporting a fast
        // click, so the row tap below is not dropped.
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        ((View) find(pk, "Friday live house").getParent()).performClick();
        // Robolectric records the activity the tap started instead of launching it; null here
        // would mean no room was opened.
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(LivePageSourceType.LIVE_PK_LIST, opened.getSerializableExtra(BaseRoomActivity.EXTRA_SOURCE));
        assertEquals("Friday live house", ((LiveRoomEntity) opened.getSerializableExtra(BaseRoomActivity.EXTRA_ROOM)).title);
    }
}
