/*
 * Parses a page of users who liked a feed and posts their UserInfo list in a Result tagged with
 * the page. Failures post a null list with the error.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.FeedParser
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.data.feed.model.MDFeedInfo
import com.lanvalix.data.feed.service.FeedCache
import com.lanvalix.data.user.model.UserInfo

/**
 * 获取点赞
 *
 */
class FeedDetailLikeHandler(o: Any?, private val page: Int, private val feedInfo: MDFeedInfo?) : BaseApiHandler(o) {

    override fun onFailure(code: Int, msg: String?) {
        Result(sender, page, null).setError(code, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val isLiked = json.getBoolean("isLiked")
        val count = json.getLong("count")
        val userInfos = FeedParser.parseLikeUsers(json).map { it.userInfo }

        // Only page 1 refreshes the cached like count, liked flag and user list. Later pages leave
        // the cache as it is, so the cache always reflects the first page of likers.
        if (ObjectUtils.isNotNull(feedInfo) && 1 == page) {
            // 更新内存缓存
            FeedCache.updateLikes(feedInfo, count, isLiked, userInfos)
        }
        Result(sender, page, userInfos).post()
    }

    class Result(o: Any?, var page: Int, var userInfos: List<UserInfo>?) : ApiBaseResult(o)
}
