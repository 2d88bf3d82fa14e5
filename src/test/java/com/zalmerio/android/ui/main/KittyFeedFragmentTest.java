/*
 * Attaches KittyFeedFragment to a bare activity and checks its page adapter: three pages, follow
 * at index 0 and nearby at index 2, and the hot tab's title. It then checks that the post button
 * starts ImageSelectFeedActivity carrying the page's tag, and that a FeedCreateEvent posted on the
 * app bus moves the pager to the nearby page. Each test creates a fresh TestBackend and stops it
 * afterwards. The steps must run in this order, because the double-tap guard and the pager
 * position carry over from one step to the next.
 */
package com.zalmerio.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.data.event.feed.FeedCreateEvent;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.md.feed.ui.list.FollowFeedListFragment;
import com.lanvalix.md.feed.ui.list.NearbyFeedListFragment;
import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import base.app.AppEventBus;
import base.common.utils.ClickUtil;
import base.biz.image.select.ui.ImageSelectFeedActivity;
import base.okhttp.api.TestBackend;
import base.widget.activity.BaseActivity;
import base.widget.fragment.adapter.FragmentTabAdapter;
import libx.android.design.viewpager.LibxViewPager;

/** The main feed page: follow, hot and nearby pages under their tabs; the post button opens the feed's picker; a post goes to the nearby page. */
@RunWith(RobolectricTestRunner.class)
public class KittyFeedFragmentTest {

    /**
     * An empty BaseActivity that only gives the fragment somewhere to attach.
     */
    public static class Host extends BaseActivity {
    }

    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The guard keeps Fresco from being initialized twice in one process; the native library
        // directory is set to the cache path before that first call.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        // A new backend for every test; tearDown stops it.
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pagesPostButtonAndNewPost() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        KittyFeedFragment page = new KittyFeedFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The pager is looked up through the activity because the fragment was added to
        // android.R.id.content.
        LibxViewPager pager = host.findViewById(R.id.id_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The cast to FragmentTabAdapter is needed for getFragment, which returns the page created
        // at each index.
        FragmentTabAdapter pages = (FragmentTabAdapter) pager.getAdapter();
        assertTrue(pages.getFragment(0) instanceof FollowFeedListFragment);
        assertTrue(pages.getFragment(2) instanceof NearbyFeedListFragment);
        assertEquals(host.getString(R.string.main_tab_hot), ((TextView) host.findViewById(R.id.id_feed_tab_hot_tv)).getText().toString());

        // the post button's double-tap guard remembers other tests' taps
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            // Each loop moves Robolectric's system clock forward one second until the guard, keyed
            // on ClickUtil.class and 0, no longer reports a click as too fast.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        // One more second past the last check, so the click below is not treated as a second tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        host.findViewById(R.id.id_tb_action_create_feed).performClick();
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ImageSelectFeedActivity.class.getName(), started.getComponent().getClassName());
        // The picker gets the feed page's tag under the FROM_TAG extra.
        assertEquals(page.getPageTag(), started.getStringExtra("FROM_TAG"));

        // An empty MDFeedInfo is enough; after idling, the pager sits at index 2, the nearby page.
        AppEventBus.post(new FeedCreateEvent(new MDFeedInfo()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }
}
