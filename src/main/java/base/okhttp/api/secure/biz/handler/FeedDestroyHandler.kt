/*
 * On success, marks the feed as deleted, removes it from FeedCache and posts a Result with the
 * same feed. On failure, posts that feed with the error set.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.data.feed.model.FeedPrivacyType
import com.lanvalix.data.feed.model.MDFeedInfo
import com.lanvalix.data.feed.service.FeedCache

/**
 * Feed移除
 *
 */
class FeedDestroyHandler(o: Any?, private var feedInfo: MDFeedInfo?) : BaseApiHandler(o) {

    override fun onFailure(code: Int, msg: String?) {
        Result(sender, feedInfo).setError(code, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        // Only the privacy update is guarded by this null check. The cache delete that follows
        // runs even when feedInfo is null.
        if (null != feedInfo) {
            feedInfo!!.setFeedPrivacyType(FeedPrivacyType.DELETED.code())
        }
        // 移除feed
        FeedCache.deleteFeed(feedInfo)

        Result(sender, feedInfo).post()
    }

    class Result(o: Any?, var feedInfo: MDFeedInfo?) : ApiBaseResult(o)
}
