package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.FeedListHandler
import com.lanvalix.data.feed.model.FeedListType
import com.lanvalix.data.feed.model.MDFeedInfo

/**
 * The feed lists' requests; FeedListHandler posts each page for the sender.
 */
object ApiFeedListService {
    /** A page (from 1) of a feed list; feedInfos are the items already shown, left out of later pages. */
    @JvmStatic
    fun requestFeedList(sender: Any?, page: Int, size: Int, feedListType: FeedListType, feedInfos: List<MDFeedInfo>?) {
        ApiBizService.request(FeedListHandler(sender ?: "", page, feedListType, feedInfos)) {
            it.feedList(feedListType.name, page, size)
        }
    }
}
