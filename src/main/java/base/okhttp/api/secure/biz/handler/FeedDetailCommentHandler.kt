/*
 * Parses a page of comments for a feed with FeedParser, updates the feed's cached comment count
 * and posts the list in a Result tagged with the page number. Failures post a null list with the
 * error.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.FeedParser
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.data.feed.model.MDComment
import com.lanvalix.data.feed.model.MDFeedInfo
import com.lanvalix.data.feed.service.FeedCache

/**
 * 获取评论
 *
 */
class FeedDetailCommentHandler(o: Any?, private val page: Int, private val feedInfo: MDFeedInfo?) : BaseApiHandler(o) {

    override fun onFailure(code: Int, msg: String?) {
        Result(sender, page, null).setError(code, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {

        // A missing count reads as 0 and is still written to the cache.
        val count = json.getLong("count", 0)
        val commentList = FeedParser.parseComments(json.getNode("comments"), feedInfo)

        FeedCache.updateCommentCount(feedInfo, count)
        Result(sender, page, commentList).post()
    }


    class Result(o: Any?, var page: Int, var commentList: List<MDComment>?) : ApiBaseResult(o)
}
