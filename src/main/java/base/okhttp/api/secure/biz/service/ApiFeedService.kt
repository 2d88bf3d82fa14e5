package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.CommentCreateHandler
import base.okhttp.api.secure.biz.handler.CommentDeleteHandler
import base.okhttp.api.secure.biz.handler.FeedDetailShowHandler
import base.okhttp.api.secure.biz.handler.FeedDestroyHandler
import base.okhttp.api.secure.biz.handler.FeedLikeHandler
import com.lanvalix.data.feed.model.MDFeedInfo
import com.lanvalix.data.user.model.UserInfo

/**
 * The requests on one feed.
 */
object ApiFeedService {
    /** Likes the feed of ownerUid; the caller has already counted the like (FeedCache.updateLiked). */
    @JvmStatic
    fun likeFeed(feedInfo: MDFeedInfo, ownerUid: Long, source: String?) {
        ApiBizService.request(FeedLikeHandler(feedInfo)) {
            it.feedLike(feedInfo.feedId, ownerUid, source)
        }
    }

    /** Deletes the user's feed; FeedDestroyHandler posts it deleted for the sender. */
    @JvmStatic
    fun deleteFeed(sender: Any?, feedInfo: MDFeedInfo?) {
        ApiBizService.request(FeedDestroyHandler(sender, feedInfo)) { it.feedDestroy(feedInfo?.feedId) }
    }

    /** Comments on ownerUid's feed, in answer to toUser when there is one. */
    @JvmStatic
    fun createComment(sender: Any?, feedInfo: MDFeedInfo?, ownerUid: Long, toUser: UserInfo?, content: String?) {
        ApiBizService.request(CommentCreateHandler(sender, toUser, content, feedInfo)) {
            it.feedCommentCreate(feedInfo?.feedId, ownerUid, toUser?.uid ?: 0, content)
        }
    }

    /** The feed with its owner; FeedDetailShowHandler posts it for the sender. */
    @JvmStatic
    fun requestFeedDetail(sender: Any?, feedId: String?, ownerUid: Long) {
        ApiBizService.request(FeedDetailShowHandler(sender)) { it.feedShow(feedId, ownerUid) }
    }

    /** Deletes a comment of the feed (the user's own, or any on the user's feed). */
    @JvmStatic
    fun deleteComment(sender: Any?, commentId: String?, feedInfo: MDFeedInfo?, toUid: Long, commentUid: Long, ownerUid: Long) {
        ApiBizService.request(CommentDeleteHandler(sender, commentId, feedInfo)) {
            it.feedCommentDelete(feedInfo?.feedId, commentId)
        }
    }
}
