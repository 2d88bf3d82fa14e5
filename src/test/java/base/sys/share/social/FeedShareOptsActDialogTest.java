/*
 * Runs FeedShareOptsActDialog against a TestBackend that is created before each test and stopped
 * after it. Both tests call FeedImageSender.shareFeed from a plain Activity and build the sheet
 * from the intent that call started. In the first test the feed's user and the saved current user
 * are both uid 1. Its third option, then the confirm dialog's positive button, removes the feed on
 * the backend, and the sheet finishes. In the second test a feed fetched from the hot list gets a
 * report option in third place and a Facebook share in first place.
 */
package base.sys.share.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.feed.model.FeedListType;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.feed.service.FeedCache;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.launch.FeedImageSender;
import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import backend.http.BackendState.Feed;
import base.biz.report.ui.ReportChooseActivity;
import base.okhttp.api.secure.biz.handler.FeedListHandler;
import base.sys.share.model.ShareModel;
import base.sys.share.model.SharePlatform;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.FeedDestroyHandler;
import base.okhttp.api.secure.biz.service.ApiFeedListService;

/** The share sheet of one's own feed: more, then delete, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedShareOptsActDialogTest {
    /**
     * A new backend for each test, so feeds added in one test do not carry into another.
     */
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void moreDeletesOwnFeed() throws Exception {
        // The test later expects 2 feeds after the delete, so this added one must be the feed
        // removed.
        server.backend.state.feeds.add(new Feed("f9", 1, "Mine", 1_700_000_200_000L));
        MDFeedInfo feedInfo = new MDFeedInfo();
        feedInfo.setFeedId("f9");
        UserInfo me = new UserInfo();
        // Uid 1 goes on the feed's user and, through save, on the current user, which makes the
        // feed one's own.
        me.setUid(1);
        feedInfo.setUserInfo(me);
        CurrentUserProvider.save(me);
        FeedCache.updateFeed(feedInfo);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The call only records a start; the sheet is built next from that recorded intent.
        FeedImageSender.shareFeed(host, feedInfo);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        FeedShareOptsActDialog sheet = Robolectric.buildActivity(FeedShareOptsActDialog.class, started).setup().get();
        RecyclerView options = sheet.findViewById(R.id.id_recycler_view);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 300);
        // Children exist only after the measure and layout above; index 2 is the third option.
        options.getChildAt(2).performClick();
        // Idling shows the confirm dialog before getLatestDialog reads it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // await blocks until the destroy result arrives, because the request runs off the main
        // thread.
        server.await(FeedDestroyHandler.Result.class);
        // A second idle lets the result's main-thread work run before the count and the finish are
        // checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, server.backend.state.feeds.size());
        assertTrue(sheet.isFinishing());
    }

    /** Another's feed from the server's list shares to Facebook (its share screen) and is reported by its id. */
    @Test
    public void anothersFeedSharesToFacebookAndIsReported() throws Exception {
        // Asks the backend for one hot feed; the first feed of the result is the one shared.
        ApiFeedListService.requestFeedList("hot", 1, 1, FeedListType.FEED_LIST_HOT, null);
        MDFeedInfo feedInfo = server.await(FeedListHandler.Result.class).getFeedInfos().get(0);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FeedImageSender.shareFeed(host, feedInfo);
        FeedShareOptsActDialog sheet = Robolectric.buildActivity(FeedShareOptsActDialog.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView options = sheet.findViewById(R.id.id_recycler_view);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 300);
        options.getChildAt(2).performClick();
        Intent report = Shadows.shadowOf(sheet).getNextStartedActivity();
        assertEquals(ReportChooseActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets the id as a long, so the feed id string must parse as a number; 0
        // is the default when the extra is absent.
        assertEquals(Long.parseLong(feedInfo.getFeedId()), report.getLongExtra("feedId", 0));

        options.getChildAt(0).performClick();
        // The report start was already popped above, so this next start is the Facebook share.
        ShareModel shared = (ShareModel) Shadows.shadowOf(sheet).getNextStartedActivity().getSerializableExtra("share");
        assertEquals(SharePlatform.FACEBOOK, shared.getSharePlatform());
        // The share URL ends with the feed id as its last query parameter, e.g. "&feed_id="
        // followed by that id.
        assertTrue(shared.getShareUrl().endsWith("&feed_id=" + feedInfo.getFeedId()));
        assertTrue(sheet.isFinishing());
    }
}
