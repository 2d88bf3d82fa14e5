/*
 * Handles the server's answer to a comment deletion. On success it lowers the feed's cached
 * comment count, broadcasts a deletion event built from the ids given at construction, and then
 * posts a Result to the sender. On failure it only posts the Result with the error.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.data.feed.model.MDComment
import com.lanvalix.data.feed.model.MDFeedInfo
import com.lanvalix.data.feed.service.FeedCache
import com.lanvalix.event.bus.EventBus
import com.lanvalix.event.feed.notify.FeedCommentDeleteEvent

/**
 * A comment deleted: the feed counts one comment less and every list showing the comment drops it.
 */
class CommentDeleteHandler(sender: Any?, private val commentId: String?, private val feedInfo: MDFeedInfo?) :
    BaseApiHandler(sender) {

    override fun onSuccess(json: JsonWrapper) {
        // The event's comment is built locally from just the id and the feed, and the response
        // body is never read.
        val comment = MDComment()
        comment.commentId = commentId
        comment.feedInfo = feedInfo
        FeedCache.updateCommentCount(feedInfo, false)
        EventBus.post(FeedCommentDeleteEvent(comment))
        Result(sender).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender).setError(errorCode, msg).post()
    }

    class Result(sender: Any?) : ApiBaseResult(sender)
}
