package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.FeedDetailCommentHandler
import base.okhttp.api.secure.biz.handler.FeedDetailLikeHandler
import base.okhttp.api.secure.biz.handler.FeedListHandler
import base.okhttp.api.secure.biz.handler.NotifyCommentHandler
import base.okhttp.api.secure.biz.handler.NotifyLikeHandler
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

    /** A page (from 1) of uid's own feeds (feedListType FEED_LIST_ME or FEED_LIST_USER), for FeedListHandler. */
    @JvmStatic
    fun requestUserFeedList(sender: Any?, uid: Long, page: Int, size: Int, feedListType: FeedListType, feedInfos: List<MDFeedInfo>?) {
        ApiBizService.request(FeedListHandler(sender ?: "", page, feedListType, feedInfos)) {
            it.feedUserList(feedListType.name, uid, page, size)
        }
    }

    /** A page (from 1) of the comments on the user's feeds; lastCommentId: the last one shown. */
    @JvmStatic
    fun requestNotifyComments(sender: Any?, page: Int, size: Int, lastCommentId: Long) {
        ApiBizService.request(NotifyCommentHandler(sender, page)) { it.feedNotifyComments(page, size, lastCommentId) }
    }

    /** A page (from 1) of the likes of the user's feeds. */
    @JvmStatic
    fun requestNotifyLikes(sender: Any?, page: Int, size: Int) {
        ApiBizService.request(NotifyLikeHandler(sender, page)) { it.feedNotifyLikes(page, size) }
    }

    /** A page (from 1) of the comments on ownerUid's feed, newest first. */
    @JvmStatic
    fun requestCommentList(feedInfo: MDFeedInfo?, ownerUid: Long, sender: Any?, page: Int, size: Int) {
        ApiBizService.request(FeedDetailCommentHandler(sender, page, feedInfo)) {
            it.feedComments(feedInfo?.feedId, ownerUid, page, size)
        }
    }

    /** A page (from 1) of who liked ownerUid's feed, newest first. */
    @JvmStatic
    fun requestLikeList(sender: Any?, feedInfo: MDFeedInfo?, page: Int, size: Int, ownerUid: Long) {
        ApiBizService.request(FeedDetailLikeHandler(sender, page, feedInfo)) {
            it.feedLikes(feedInfo?.feedId, ownerUid, page, size)
        }
    }
}
