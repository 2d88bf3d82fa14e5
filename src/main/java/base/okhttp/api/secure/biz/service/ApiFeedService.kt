package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.FeedLikeHandler
import com.lanvalix.data.feed.model.MDFeedInfo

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
}
