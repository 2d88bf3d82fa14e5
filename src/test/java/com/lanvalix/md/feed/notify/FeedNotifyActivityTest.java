/*
 * Seeds a TestBackend with one feed that has a like and a comment, opens FeedNotifyActivity
 * through FeedNoticeLauncher, and reads the first row of each tab's list. Each step waits for the
 * matching handler result from the server and then idles the main looper, so the answer reaches
 * the list. Fresco is initialised once per process, and the server is created before each test and
 * stopped after it.
 */
package com.lanvalix.md.feed.notify;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.launcher.FeedNoticeLauncher;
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

import backend.http.BackendState.Comment;
import backend.http.BackendState.Feed;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.NotifyCommentHandler;
import base.okhttp.api.secure.biz.handler.NotifyLikeHandler;

/** The notices of the user's feeds, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedNotifyActivityTest {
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

    /** The user's post was liked and commented on: the likes tab, then the comments tab, list them. */
    @Test
    public void noticesListTheLikesAndComments() throws Exception {
        // Feed f9 belongs to user 1 and has times in epoch milliseconds. One like keyed by user 4
        // and one comment expected to read as user5 are added to it.
        Feed mine = new Feed("f9", 1, "My first post", 1_700_000_200_000L);
        mine.likes.put(4L, 1_700_000_300_000L);
        mine.comments.add(new Comment(7, 5, "Nice", 1_700_000_400_000L));
        server.backend.state.feeds.add(mine);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The launcher starts the activity from host, and its intent is then used to build the
        // real FeedNotifyActivity.
        FeedNoticeLauncher.startFeedNotice(host, null);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        FeedNotifyActivity activity = Robolectric.buildActivity(FeedNotifyActivity.class, started).setup().get();
        // The test waits for the like-notice result, then idles the main looper so the likes tab
        // fills.
        server.await(NotifyLikeHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("user4 liked your post", firstRowText(activity, 0));

        ((ViewPager) activity.findViewById(R.id.id_view_pager)).setCurrentItem(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        server.await(NotifyCommentHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("user5: Nice", firstRowText(activity, 1));
    }

    private static String firstRowText(FeedNotifyActivity activity, int page) {
        // page indexes the fragment manager's list, which holds the likes page at 0 and the
        // comments page at 1 in this test.
        PullRefreshLayout list = (PullRefreshLayout) activity.getSupportFragmentManager().getFragments().get(page).getView();
        RecyclerView recyclerView = list.getRecyclerView();
        // The RecyclerView is measured and laid out by hand at 1000 by 2000 so that it creates its
        // rows; without a layout, getChildAt(0) would be null.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);
        return ((TextView) recyclerView.getChildAt(0).findViewById(R.id.id_comment_text_tv)).getText().toString();
    }
}
