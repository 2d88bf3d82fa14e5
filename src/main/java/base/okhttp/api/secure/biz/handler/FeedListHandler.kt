/*
 * Handles one page of a feed list. It parses the page, caches the first page for every list type
 * except the user list, fires tips, and drops feeds the caller already holds. It then posts a
 * Result carrying the page, feeds and list type. The constructor's feedInfos is the list the
 * caller already has, and it is used only for pages after the first. On failure, page one falls
 * back to cached feeds and later pages post null feeds.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.FeedParser
import base.okhttp.utils.ApiBaseResult
import base.sys.notify.tip.MDUpdateTipType
import base.sys.notify.tip.UpdateTipNotifier
import com.lanvalix.data.feed.model.FeedListType
import com.lanvalix.data.feed.model.MDFeedInfo
import com.lanvalix.md.feed.utils.FeedGuideTipPref
import core.support.cache.FeedListCache
import core.common.log.Logger

class FeedListHandler(sender: Any,
                      private val page: Int,
                      private val feedListType: FeedListType,
                      private val feedInfos: List<MDFeedInfo>?) : BaseApiHandler(sender) {

    init {
        Logger.debug("FeedListHandler:$sender" + "page:" + page)
    }

    /**
     * Returns currentFeedInfos minus any item that nextFeedInfos contains, matched through
     * contains and so through MDFeedInfo equality. A null or empty nextFeedInfos returns
     * currentFeedInfos as is. A null current with a non-empty next gives an empty list. Example:
     * current [A, B, C] and next [B] give [A, C].
     */
    private fun filterSameFeeds(currentFeedInfos: List<MDFeedInfo>?, nextFeedInfos: List<MDFeedInfo>?): List<MDFeedInfo>? {
        if (ObjectUtils.isEmpty(nextFeedInfos)) {
            return currentFeedInfos
        }

        val finalFeeds = mutableListOf<MDFeedInfo>()

        currentFeedInfos?.forEach {
            if (nextFeedInfos?.contains(it) == false) {
                finalFeeds.add(it)
            } else {
                Logger.debug("fiterSameFeed:" + it.feedId + "," + it.feedType)
            }
        }
        return finalFeeds
    }

    private fun isNotUserList(feedListType: FeedListType): Boolean {
        return FeedListType.FEED_LIST_USER != feedListType
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        // Only page 1 gets fallback data: the user list gets an empty list, every other type reads
        // its cached feeds, and pages after the first post null.
        val feedInfos : List<MDFeedInfo>? = if (page != 1) {
            null
        }else{
            var localFeedInfos: List<MDFeedInfo>? = mutableListOf()
            if (isNotUserList(feedListType)) {
                localFeedInfos = FeedListCache.getFeedInfos(feedListType)
            }
            localFeedInfos
        }
        Result(sender, page, feedInfos, feedListType).setError(errorCode, msg).post()
    }

    override fun onSuccess(jsonWrapper: JsonWrapper) {
        val currentFeedInfos = FeedParser.parseFeedInfos(jsonWrapper, feedListType, page)
        Logger.debug("FeedListHandler onSuccess feedInfos:" + currentFeedInfos.size)
        // 非用户动态列表的第一页数据缓存到本地
        if (isNotUserList(feedListType) && 1 == page && !ObjectUtils.isEmpty(currentFeedInfos)) {
            // The raw response JSON is stored under the list type's name. Because of the emptiness
            // check, an empty first page does not reach this write.
            FeedListCache.save(feedListType.name, jsonWrapper.toString())
        }
        if (feedListType == FeedListType.FEED_LIST_FOLLOW && page == 1) {
            UpdateTipNotifier.notifyTip(MDUpdateTipType.TIP_NEW_FOLLOW_MOMENT)
        }
        if (feedListType == FeedListType.FEED_LIST_HOT) {
            FeedGuideTipPref.clearHotMomentTip()
        }
        //如果是第一页, 就不需要和之前的数据过滤了
        val finalFeeds: List<MDFeedInfo>? = if(page != 1) {
            // Later pages are filtered against the list the caller passed in, so feeds repeated
            // across pages are dropped.
            filterSameFeeds(currentFeedInfos, feedInfos)
        } else {
            currentFeedInfos
        }

        Result(sender, page, finalFeeds, feedListType).post()
    }

    class Result(sender: Any?,
                 var page: Int,
                 var feedInfos: List<MDFeedInfo>?,
                 var feedListType: FeedListType) : ApiBaseResult(sender)
}
