package base.okhttp.api.secure.biz.parser

import base.common.json.JsonWrapper
import com.lanvalix.data.feed.model.FeedListType
import com.lanvalix.data.feed.model.MDComment
import com.lanvalix.data.feed.model.MDLikeUser
import com.lanvalix.data.feed.model.MDFeedInfo
import com.lanvalix.data.feed.service.FeedCache
import com.lanvalix.data.feed.service.FeedJsonParser
import lib.net.api.result.ApiResultChecker

object FeedParser {
    /**
     * The feeds of a list's page: {"feeds": [{feed..., "user": {...}}]}, each with its owner; a
     * feed without an id is left out. Each goes into the memory cache.
     */
    @JvmStatic
    fun parseFeedInfos(json: JsonWrapper, feedListType: FeedListType, page: Int): List<MDFeedInfo> {
        val feedInfos = mutableListOf<MDFeedInfo>()
        for (node in json.getJsonNodeList("feeds")) {
            val feedInfo = FeedJsonParser.parseFeedInfo(node) ?: continue
            feedInfo.userInfo = ApiResultChecker.parseUserInfo(node.getJsonNode("user"))
            FeedCache.updateFeed(feedInfo)
            feedInfos.add(feedInfo)
        }
        return feedInfos
    }

    /** The comments of a notices' page: {"comments": [{comment_id, text, time, new, user, feed}]}. */
    @JvmStatic
    fun parseComments(json: JsonWrapper): List<MDComment> = json.getJsonNodeList("comments").map { node ->
        MDComment().apply {
            commentId = node.getString("comment_id")
            commentContent = node.getString("text")
            setCommentTime(node.getLong("time"))
            isNew = node.getBoolean("new")
            userInfo = ApiResultChecker.parseUserInfo(node.getJsonNode("user"))
            feedInfo = FeedJsonParser.parseFeedInfo(node.getJsonNode("feed"))
        }
    }

    /** A feed's comments, newest first: [{comment_id, text, time, user, to_user}], each on that feed. */
    @JvmStatic
    fun parseComments(json: JsonWrapper, feedInfo: MDFeedInfo?): List<MDComment> = json.getJsonArrayListJson().map { node ->
        MDComment().apply {
            commentId = node.getString("comment_id")
            commentContent = node.getString("text")
            setCommentTime(node.getLong("time"))
            userInfo = ApiResultChecker.parseUserInfo(node.getJsonNode("user"))
            toUser = ApiResultChecker.parseUserInfo(node.getJsonNode("to_user"))
            this.feedInfo = feedInfo
        }
    }

    /** The likes of a notices' page: {"likes": [{time, new, user, feed}]}. */
    @JvmStatic
    fun parseLikeUsers(json: JsonWrapper): List<MDLikeUser> = json.getJsonNodeList("likes").map { node ->
        MDLikeUser().apply {
            setLikeTime(node.getLong("time"))
            isNew = node.getBoolean("new")
            userInfo = ApiResultChecker.parseUserInfo(node.getJsonNode("user"))
            feedInfo = FeedJsonParser.parseFeedInfo(node.getJsonNode("feed"))
        }
    }
}
