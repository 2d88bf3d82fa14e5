/*
 * Opens UserFeedsActivity through FeedNavigator.openUserFeeds from a plain activity and checks its
 * FeedListAdapter against what the TestBackend returns. The first test adds a feed for user 2 and
 * expects two items: the added f3 first and a feed with id "1" from the backend's existing state
 * second. The second test adds a feed for user 1, deletes it through ApiFeedService and waits
 * until the adapter is empty. Fresco is initialised once per process, and the server lives for one
 * test.
 */
package com.lanvalix.md.feed.personal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.ui.feed.adapter.FeedListAdapter;
import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.feed.nav.FeedNavigator;
import backend.http.BackendState.Feed;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.FeedDestroyHandler;
import base.okhttp.api.secure.biz.handler.FeedListHandler;
import base.okhttp.api.secure.biz.service.ApiFeedService;
import widget.nice.common.HeaderPullRefreshLayout;

/** A user's feeds page, opened as his profile opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserFeedsActivityTest {
    private TestBackend server;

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

    /** Only that user's posts are listed, newest first. */
    @Test
    public void listsTheUsersFeeds() throws Exception {
        // f3 is added for user 2, and the feed with id "1" expected after it is not added here, so
        // it comes from the backend's own state.
        server.backend.state.feeds.add(new Feed("f3", 2, "Encore tonight", 1_700_000_300_000L));
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        FeedNavigator.openUserFeeds(profile, 2, null);
        // The navigator's started intent is used to build the real activity with its extras.
        Intent started = Shadows.shadowOf(profile).getNextStartedActivity();
        UserFeedsActivity activity = Robolectric.buildActivity(UserFeedsActivity.class, started).setup().get();

        // The test waits for the list result, then idles the main looper so the adapter is filled.
        server.await(FeedListHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        HeaderPullRefreshLayout refresh = activity.findViewById(R.id.id_pull_refresh_layout);
        // The cast goes through Object so the compiler accepts it from the inner adapter's
        // declared type.
        FeedListAdapter adapter = (FeedListAdapter) (Object) refresh.getRecyclerView().getInnerAdapter();
        assertEquals(2, adapter.getItemCount());
        MDFeedInfo first = adapter.getItem(0);
        assertEquals("f3", first.getFeedId());
        assertEquals("1", adapter.getItem(1).getFeedId());
    }

    /** A feed its owner deletes, as its page deletes it, leaves the list. */
    @Test
    public void aDeletedFeedLeavesTheList() throws Exception {
        // This feed belongs to user 1, whose list is expected to hold it alone.
        server.backend.state.feeds.add(new Feed("f3", 1, "Encore tonight", 1_700_000_300_000L));
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        FeedNavigator.openUserFeeds(profile, 1, null);
        UserFeedsActivity activity = Robolectric.buildActivity(UserFeedsActivity.class, Shadows.shadowOf(profile).getNextStartedActivity()).setup().get();
        server.await(FeedListHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        HeaderPullRefreshLayout refresh = activity.findViewById(R.id.id_pull_refresh_layout);
        FeedListAdapter adapter = (FeedListAdapter) (Object) refresh.getRecyclerView().getInnerAdapter();
        assertEquals(1, adapter.getItemCount());

        // The deletion is sent with "page" as its source. After the destroy result comes back,
        // awaitTrue polls because the adapter's removal arrives later.
        ApiFeedService.deleteFeed("page", adapter.getItem(0));
        server.await(FeedDestroyHandler.Result.class);
        TestBackend.awaitTrue(() -> adapter.getItemCount() == 0);
    }
}
