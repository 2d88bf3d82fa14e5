package com.lanvalix.md.feed.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.data.feed.model.FeedUpdateEvent;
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
    private TestBackend server;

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
        server.backend.state.user(1).following.put(2L, true);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FollowFeedListFragment fragment = new FollowFeedListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        server.await(FeedListHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        PullRefreshLayout list = (PullRefreshLayout) host.findViewById(R.id.id_refresh_layout);
        RecyclerView recyclerView = list.getRecyclerView();
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);
        assertEquals(1, fragment.adapter.getItemCount());
        View item = recyclerView.getChildAt(0);
        assertEquals("user2", ((TextView) item.findViewById(R.id.id_item_title_tv)).getText().toString());
        assertEquals("First song of the night", ((TextView) item.findViewById(R.id.id_feed_content_tv)).getText().toString());
        assertEquals("0", ((TextView) item.findViewById(R.id.id_feed_like_count_tv)).getText().toString());

        item.findViewById(R.id.id_feed_like_btn).performClick();
        server.await(FeedUpdateEvent.class);
        server.await(FeedUpdateEvent.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Feed feed = server.backend.state.feeds.get(0);
        assertTrue(feed.likes.containsKey(1L));
        recyclerView.layout(0, 0, 1000, 2000);
        item = recyclerView.getChildAt(0);
        assertEquals("1", ((TextView) item.findViewById(R.id.id_feed_like_count_tv)).getText().toString());
        assertFalse(item.findViewById(R.id.id_feed_like_btn).isEnabled());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
