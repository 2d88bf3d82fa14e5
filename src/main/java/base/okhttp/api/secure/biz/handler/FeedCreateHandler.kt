/*
 * Handles the reply to publishing a feed. It rejects empty replies and replies flagged by
 * safe_check, parses the feed, marks and caches paid feeds, records a label refresh time and the
 * last post, then posts a Result carrying the post info, the parsed feed and the raw JSON. Results
 * use "MDFeedPostUtils" as their sender rather than a per-request sender. Failures post a Result
 * with the error and no feed.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.ApiErrorHandler
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.data.feed.model.FeedPostInfo
import com.lanvalix.data.feed.model.FeedType
import com.lanvalix.data.feed.model.MDFeedInfo
import com.lanvalix.data.feed.service.FeedCache
import com.lanvalix.data.feed.service.FeedJsonParser
import com.lanvalix.md.feed.utils.FeedCommentSender
import com.lanvalix.md.feed.utils.MDFeedPostUtils
import com.lanvalix.model.pref.basic.ReqLimitPref
import core.common.log.Logger

open class FeedCreateHandler(private var feedPostInfo: FeedPostInfo?) : BaseApiHandler() {

    override fun onFailure(code: Int, msg: String?) {
        ApiErrorHandler.handleError(code, msg)
        Result(feedPostInfo, null, null).setError(code, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        // The empty, flagged and unparsed cases only report through ApiErrorReporter and return
        // without posting a Result, so listeners hear nothing for them.
        if (ObjectUtils.isNull(json) || json.isNull) {
            ApiErrorReporter.ApiLogger.reportError(this, "FeedCreateHandler jsonToFeedInfo is null")
            return
        } else {
            val jsonNode = json.getJsonNode("safe_check")
            // Any non-null safe_check node counts as a rejection, whatever its contents.
            if (ObjectUtils.isNotNull(jsonNode) && jsonNode.isNotNull) {
                Logger.info("jsonToFeedInfo 检测出色情图片:$jsonNode")

                ApiErrorReporter.ApiLogger.reportRejected(this, "FeedCreateHandler")
                return
            }
        }

        //Feed 相关信息
        var feedInfo = FeedJsonParser.parseFeedInfo(json)
        Logger.debug("jsonToFeedInfo onSuccess:" + feedInfo)
        if (ObjectUtils.isNull(feedInfo)) {
            ApiErrorReporter.ApiLogger.reportError(this, "FeedCreateHandler feedInfo is null")
            return
        }

        // The pay flag is set before FeedCache.updateFeed so that the cached copy carries it.
        if (FeedCommentSender.isPayFeed(feedInfo)) {
            feedInfo!!.setPay(true)

            // 更新内存缓存
            FeedCache.updateFeed(feedInfo)
        }

        val feedType = feedInfo!!.feedType
        //2.填充发feed时有标签，刷新标签时间
        if (FeedType.UPDATE_LABEL == feedType) {
            ReqLimitPref.saveRefreshTime("UPDATE_LABELS")
        }

        //3.记录 最后一次发布类型信息
        if (feedPostInfo != null) {
            MDFeedPostUtils.recordLastPost(feedInfo, feedPostInfo!!.extraInfo)
        }

        Result(feedPostInfo, feedInfo, json.toString()).post()
    }

    class Result(var feedPostInfo: FeedPostInfo?, var feedInfo: MDFeedInfo?, var feedJson: String?) : ApiBaseResult("MDFeedPostUtils")
}
