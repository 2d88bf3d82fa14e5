package base.okhttp.api.secure.biz.parser

import base.common.json.JsonWrapper
import com.lanvalix.data.feed.model.FeedListType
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
}
