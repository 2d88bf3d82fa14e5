/*
 * Pages the hot feed list one feed at a time against the backend's feeds. A later page is
 * requested along with the feeds already shown, and the handler leaves those out. When the backend
 * is stopped, the failed first page still returns the feeds kept from the last successful first
 * page.
 */
package base.okhttp.api.secure.biz.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lanvalix.data.feed.model.FeedListType;
import com.lanvalix.data.feed.model.MDFeedInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.http.BackendState.Feed;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.FeedListHandler;

/** The feed lists' paging: a later page leaves out what is shown; a failed first page shows the last one kept. */
@RunWith(RobolectricTestRunner.class)
public class ApiFeedListServiceTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Feed ids in list order, so a whole page can be compared with a list of ids.
     */
    private static List<String> ids(List<MDFeedInfo> feeds) {
        List<String> ids = new ArrayList<>();
        for (MDFeedInfo feed : feeds) {
            ids.add(feed.getFeedId());
        }
        return ids;
    }

    @Test
    public void laterPageLeavesOutShownFeedsAndFailedFirstPageShowsTheKeptOne() throws Exception {
        // Page 1 with a page size of 1 returns feed "2" first.
        ApiFeedListService.requestFeedList("hot", 1, 1, FeedListType.FEED_LIST_HOT, null);
        List<MDFeedInfo> first = server.await(FeedListHandler.Result.class).getFeedInfos();
        assertEquals(List.of("2"), ids(first));

        // a new post moves 2 down to page 2, where the list shows it already
        server.backend.state.feeds.add(new Feed("f3", 4, "Late news", 1_700_000_500_000L));
        // The first page is passed as the feeds already shown. The newer f3 has pushed feed 2 onto
        // page 2, so the answer is empty while still reporting page 2.
        ApiFeedListService.requestFeedList("hot", 2, 1, FeedListType.FEED_LIST_HOT, first);
        FeedListHandler.Result second = server.await(FeedListHandler.Result.class);
        assertEquals(2, second.getPage());
        assertEquals(List.of(), ids(second.getFeedInfos()));

        // With the backend stopped, the request fails (flag false), yet the result holds the kept
        // page with feed "2".
        server.backend.stop();
        ApiFeedListService.requestFeedList("hot", 1, 1, FeedListType.FEED_LIST_HOT, null);
        FeedListHandler.Result failed = server.await(FeedListHandler.Result.class);
        assertFalse(failed.getFlag());
        assertEquals(List.of("2"), ids(failed.getFeedInfos()));
    }
}
