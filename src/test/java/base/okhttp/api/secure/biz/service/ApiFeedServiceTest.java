/*
 * Covers one feed's detail page against the backend's feeds: commenting, the comment and like
 * lists, and deleting. The handlers update the local MDFeedInfo from their answers (comment count,
 * like count, liked flag), and each test starts from a bare feed holding only an id. Deletion
 * succeeds only for the caller's own feed.
 */
package base.okhttp.api.secure.biz.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanvalix.data.feed.model.FeedPrivacyType;
import com.lanvalix.data.feed.model.MDComment;
import com.lanvalix.data.feed.model.MDFeedInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.http.BackendState.Feed;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.CommentCreateHandler;
import base.okhttp.api.secure.biz.handler.FeedDestroyHandler;
import base.okhttp.api.secure.biz.handler.FeedDetailCommentHandler;
import base.okhttp.api.secure.biz.handler.FeedDetailLikeHandler;

/** A feed's own page: commenting, its comments and likes, deleting it (only its owner may). */
@RunWith(RobolectricTestRunner.class)
public class ApiFeedServiceTest {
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
     * Only the id is set; counts and flags start at their defaults and are filled by the handlers.
     */
    private static MDFeedInfo feed(String id) {
        MDFeedInfo feedInfo = new MDFeedInfo();
        feedInfo.setFeedId(id);
        return feedInfo;
    }

    @Test
    public void commentShowsInTheFeedsCommentsAndLikesAreCounted() throws Exception {
        MDFeedInfo feedInfo = feed("1");
        // Creating the comment raises the local comment count from 0 to 1.
        ApiFeedService.createComment("page", feedInfo, 2, null, "Nice song");
        MDComment created = server.await(CommentCreateHandler.Result.class).getComment();
        assertEquals("Nice song", created.getCommentContent());
        assertEquals(1, feedInfo.getCommentCount());

        // Listing the comments keeps the count at 1. The first comment is the one just created,
        // written by uid 1.
        ApiFeedListService.requestCommentList(feedInfo, 2, "page", 1, 20);
        FeedDetailCommentHandler.Result comments = server.await(FeedDetailCommentHandler.Result.class);
        assertEquals(created.getCommentId(), comments.getCommentList().get(0).getCommentId());
        assertEquals(1, comments.getCommentList().get(0).getUserInfo().getUid());
        assertEquals(1, feedInfo.getCommentCount());

        // A like from uid 3 is added in the backend. The likes page then sets the like count to 1
        // and leaves liked false for the current user.
        server.backend.state.feeds.get(0).likes.put(3L, 1L);
        ApiFeedListService.requestLikeList("page", feedInfo, 1, 20, 2);
        FeedDetailLikeHandler.Result likes = server.await(FeedDetailLikeHandler.Result.class);
        assertEquals(3, likes.getUserInfos().get(0).getUid());
        assertEquals(1, feedInfo.getLikeCount());
        assertFalse(feedInfo.isLiked());
    }

    @Test
    public void onlyTheOwnerDeletesAFeed() throws Exception {
        // Feed "1" belongs to another user, so deletion is refused and the backend still holds its
        // two feeds.
        MDFeedInfo others = feed("1");
        ApiFeedService.deleteFeed("page", others);
        FeedDestroyHandler.Result refused = server.await(FeedDestroyHandler.Result.class);
        assertFalse(refused.getFlag());
        assertEquals(2, server.backend.state.feeds.size());

        // A feed owned by uid 1 brings the backend to three feeds. Deleting it succeeds, marks the
        // returned feed DELETED, and brings the count back to two.
        server.backend.state.feeds.add(new Feed("mine", 1, "My post", 1_700_000_200_000L));
        MDFeedInfo mine = feed("mine");
        ApiFeedService.deleteFeed("page", mine);
        FeedDestroyHandler.Result deleted = server.await(FeedDestroyHandler.Result.class);
        assertTrue(deleted.getFlag());
        assertEquals(FeedPrivacyType.DELETED.code(), deleted.getFeedInfo().getFeedPrivacyType());
        assertEquals(2, server.backend.state.feeds.size());
    }
}
