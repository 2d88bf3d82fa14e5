/*
 * Drives the feed page end to end against a local test backend: a followed user's post is tapped
 * in the follow list, and the page built from the resulting intent loads the feed, lists its
 * comments and posts a new one. A second test opens the page directly and checks that confirming
 * an unfollow keeps a loading dialog up until the relation change is answered. Each test gets a
 * fresh backend in setUp, which tearDown stops, and every step that depends on the network waits
 * for the matching handler result before the main looper is drained.
 */
package com.lanvalix.md.feed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.data.feed.model.MDComment;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.feed.ui.list.FeedListFragmentTest;
import com.lanvalix.md.feed.ui.list.FollowFeedListFragment;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import backend.http.BackendState.Comment;
import backend.http.BackendState.Feed;
import base.common.utils.ClickUtil;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.CommentCreateHandler;
import base.okhttp.api.secure.biz.handler.FeedDetailCommentHandler;
import base.okhttp.api.secure.biz.handler.FeedDetailShowHandler;
import base.okhttp.api.secure.biz.handler.FeedListHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import widget.nice.common.LoadingListView;

/** A feed's page, opened from the follow list, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedDetailsActivityTest {
    /**
     * Recreated before each test so backend state such as follows, feeds and comments never
     * carries over between tests.
     */
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        // Fresco stays initialized for the whole process, so the guard keeps a later test from
        // initializing it a second time.
        if (!Fresco.hasBeenInitialized()) {
            // Gives the application info an existing directory as its native library directory
            // before Fresco starts.
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A tap on a followed user's post opens its page with its comments; a comment sent shows on top. */
    @Test
    public void openFeedSeeCommentsAndComment() throws Exception {
        // User 1 follows user 2, so the follow list has the first backend feed to show.
        server.backend.state.user(1).following.put(2L, true);
        Feed feed = server.backend.state.feeds.get(0);
        // Seeds one comment on that feed, so the page has exactly one comment to show before
        // anything is sent.
        feed.comments.add(new Comment(7, 5, "Great set", 1_700_000_400_000L, 0));
        FeedListFragmentTest.Host host = Robolectric.buildActivity(FeedListFragmentTest.Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FollowFeedListFragment()).commitNow();
        // Waits for the list page to come back from the server; the idle that follows lets the
        // result bind on the main thread.
        server.await(FeedListHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recyclerView = ((PullRefreshLayout) host.findViewById(R.id.id_refresh_layout)).getRecyclerView();
        // Measuring and laying out with a fixed 1000 by 2000 box makes the RecyclerView create its
        // item views; without it getChildAt(0) would have no view to tap.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);
        recyclerView.getChildAt(0).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records the tap's startActivity instead of launching it, so the page is
        // built by hand from that same intent and reads exactly the extras the list put in it.
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        FeedDetailsActivity activity = Robolectric.buildActivity(FeedDetailsActivity.class, started).setup().get();
        // the page asks for the feed's latest state and its owner
        assertEquals(feed.id, server.await(FeedDetailShowHandler.Result.class).getFeedInfo().getFeedId());
        // The comment list has header views, so counts and items are read through the comments
        // helper, which unwraps the adapter.
        LoadingListView list = activity.findViewById(R.id.id_content_lv);
        // the first comments load for the kept feed and again for the server's; a late answer would replace the sent comment
        server.await(FeedDetailCommentHandler.Result.class);
        server.await(FeedDetailCommentHandler.Result.class);
        // Polls until the list holds only the seeded comment, which shows that both loads have
        // landed before anything is typed.
        TestBackend.awaitTrue(() -> comments(list).getCount() == 1);
        assertEquals("Great set", ((MDComment) comments(list).getItem(0)).getCommentContent());

        ((EditText) activity.findViewById(R.id.id_input_edit_text)).setText("Me too");
        // the double-tap guard remembers other tests' taps
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            // Moves the Robolectric clock forward a second at a time until the guard no longer
            // reports a too-fast click.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        // One more second puts the send tap clear of the guard's last check, so the click is not
        // swallowed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.id_input_send_iv).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The comment reaches the backend only after the send tap has run on the main looper.
        server.await(CommentCreateHandler.Result.class);
        // the result reaches the page through the main looper once the bus hands it on
        TestBackend.awaitTrue(() -> comments(list).getCount() == 2);
        // On the server the new comment is appended after the seeded one and carries uid 1, the
        // user the test runs as.
        assertEquals("Me too", feed.comments.get(1).text);
        assertEquals(1, feed.comments.get(1).uid);
        // The page shows the newest comment on top, so "Me too" is item 0 and the seeded comment
        // moves down to item 1.
        assertEquals("Me too", ((MDComment) comments(list).getItem(0)).getCommentContent());
        assertEquals(2, comments(list).getCount());
    }

    /** An unfollow of the owner confirmed on the page shows the loading until the server answers. */
    @Test
    public void unfollowingTheOwnerEndsTheLoadingWhenTheServerAnswers() throws Exception {
        server.backend.state.user(1).following.put(2L, true);
        // Opens the page directly with feed id "1" and owner 2, the user being followed, with no
        // list in between.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedDetailsActivity.class).putExtra("id", "1").putExtra("owner", 2L);
        FeedDetailsActivity activity = Robolectric.buildActivity(FeedDetailsActivity.class, intent).setup().get();
        // The page has to finish loading the feed before the unfollow is answered.
        server.await(FeedDetailShowHandler.Result.class);
        // Delivers a positive answer to the page's dialog callback directly, as a tap on the
        // confirmation would, without showing that dialog.
        activity.onDialogResult(217, DialogWhich.DIALOG_POSITIVE, null);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog must already be showing while the relation change is still pending.
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        server.await(RelationModifyHandler.Result.class);
        // The dialog is dismissed only after the relation result has been handled, so the test
        // polls rather than checking once.
        TestBackend.awaitTrue(() -> !loading.isShowing());
        assertFalse(server.backend.state.user(1).following.containsKey(2L));
    }

    /**
     * Returns the adapter inside the HeaderViewListAdapter, so counts and positions exclude the
     * list's header rows.
     */
    private static ListAdapter comments(LoadingListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }
}
