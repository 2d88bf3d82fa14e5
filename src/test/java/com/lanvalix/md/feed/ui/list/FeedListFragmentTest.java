/*
 * Tests the feed list fragments inside a bare host activity: the follow list loads a followed
 * user's post, binds it and sends a like that reaches both the backend and the item. Another test
 * swaps in a tracker that records start calls to check that a fragment hidden and shown again
 * restarts item exposure tracking. The nearby list first starts the location service, which the
 * test runs by hand, and asks for its page only once the location is answered. Each test waits for
 * the list handler result and then drains the main looper before reading the views.
 */
package com.lanvalix.md.feed.ui.list;

import base.sys.location.service.LocationService;
import base.sys.location.data.LocationVO;
import base.sys.location.data.LocateMkv;
import android.content.Intent;
import android.Manifest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.data.feed.model.FeedUpdateEvent;
import com.lanvalix.md.feed.widget.FeedExposureTracker;
import com.lanvalix.md.main.widget.PullRefreshLayout;
import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.http.BackendState.Feed;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.FeedListHandler;
import base.widget.activity.BaseActivity;

/** The feed lists, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedListFragmentTest {
    /**
     * A new backend for each test, stopped in tearDown.
     */
    private TestBackend server;

    /**
     * A bare app activity that hosts a fragment in android.R.id.content; the feed details test
     * reuses it.
     */
    public static class Host extends BaseActivity {
    }

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        if (!Fresco.hasBeenInitialized()) {
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The follow list shows the followed user's posts; liking one reaches the server and the item. */
    @Test
    public void followListShowsPostsAndLikes() throws Exception {
        // User 1 follows user 2, so the follow list gets user2's post from the backend.
        server.backend.state.user(1).following.put(2L, true);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FollowFeedListFragment fragment = new FollowFeedListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        server.await(FeedListHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        PullRefreshLayout list = (PullRefreshLayout) host.findViewById(R.id.id_refresh_layout);
        RecyclerView recyclerView = list.getRecyclerView();
        // The fixed measure and layout make the RecyclerView create its item views, so
        // getChildAt(0) returns the bound row.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);
        assertEquals(1, fragment.adapter.getItemCount());
        View item = recyclerView.getChildAt(0);
        assertEquals("user2", ((TextView) item.findViewById(R.id.id_item_title_tv)).getText().toString());
        assertEquals("First song of the night", ((TextView) item.findViewById(R.id.id_feed_content_tv)).getText().toString());
        // The post starts with no likes.
        assertEquals("0", ((TextView) item.findViewById(R.id.id_feed_like_count_tv)).getText().toString());

        item.findViewById(R.id.id_feed_like_btn).performClick();
        // Waits for two FeedUpdateEvent instances before reading the backend and the item.
        server.await(FeedUpdateEvent.class);
        server.await(FeedUpdateEvent.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Feed feed = server.backend.state.feeds.get(0);
        // The backend records the like under uid 1, the user the list is loaded for.
        assertTrue(feed.likes.containsKey(1L));
        // A second layout pass rebinds the changed item, so the view read below shows the new
        // count.
        recyclerView.layout(0, 0, 1000, 2000);
        item = recyclerView.getChildAt(0);
        assertEquals("1", ((TextView) item.findViewById(R.id.id_feed_like_count_tv)).getText().toString());
        // Once the post is liked, the like button is disabled.
        assertFalse(item.findViewById(R.id.id_feed_like_btn).isEnabled());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A list hidden and shown again, as by a tab switch, looks at its items again. */
    @Test
    public void listShownAgainTracksItsItems() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FollowFeedListFragment fragment = new FollowFeedListFragment();
        boolean[] tracking = {false};
        // Replaces the fragment's tracker before the fragment is added, so any start call from the
        // list is recorded in the array.
        fragment.exposureTracker = new FeedExposureTracker() {
            @Override
            public void startTracking(boolean delayed) {
                tracking[0] = true;
            }
        };
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        server.await(FeedListHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        host.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        // The flag is reset after hiding, so the assertion proves that showing the fragment again
        // starts tracking.
        tracking[0] = false;
        host.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        assertTrue(tracking[0]);
    }

    /** The nearby list asks for the user's location first, and for its page once the location answers. */
    @Test
    public void nearbyListLoadsOnceTheLocationAnswers() throws Exception {
        // Grants the location permission and stores a cached location with a fresh refresh
        // timestamp.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocateMkv.setMyLocation(new LocationVO(0, 0));
        LocateMkv.saveLocateRefreshTs();
        // Gives user 1 a location on the backend as well.
        server.backend.state.user(1).location = new double[]{0, 0, 1_700_000_000_000L};
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        NearbyFeedListFragment fragment = new NearbyFeedListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The fragment's location request shows up only as a recorded service start; Robolectric
        // does not run it on its own.
        Intent locate = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Creates the location service and runs one start command with the recorded intent.
        Robolectric.buildService(LocationService.class, locate).create().startCommand(0, 1);
        server.await(FeedListHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Every backend feed appears in the nearby list once the list result arrives.
        assertEquals(server.backend.state.feeds.size(), fragment.adapter.getItemCount());
    }
}
