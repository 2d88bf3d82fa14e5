package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorHandler
import base.okhttp.api.secure.BaseApiHandler
import com.lanvalix.data.feed.model.FeedUpdateEvent
import com.lanvalix.data.feed.model.MDFeedInfo
import com.lanvalix.data.feed.service.FeedCache
import com.lanvalix.data.feed.service.MDUpdateFeedType

/**
 * The answer to a like: the server's like count replaces the local one; a refused like is taken
 * back. Either way the lists showing the feed update.
 */
class FeedLikeHandler(private val feedInfo: MDFeedInfo) : BaseApiHandler(feedInfo) {

    override fun onSuccess(json: JsonWrapper) {
        feedInfo.likeCount = json.getLong("like_count", feedInfo.likeCount)
        FeedCache.updateFeed(feedInfo)
        FeedUpdateEvent.post(feedInfo, MDUpdateFeedType.FEED_LIKE_COUNT_UPDATE)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        feedInfo.deleteLikeCount()
        FeedCache.updateFeed(feedInfo)
        FeedUpdateEvent.post(feedInfo, MDUpdateFeedType.FEED_LIKE_DELETE)
        ApiErrorHandler.handleError(errorCode, msg)
    }
}
