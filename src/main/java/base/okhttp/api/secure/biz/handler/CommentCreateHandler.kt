/*
 * Turns the reply to a comment-create request into a local MDComment. Only commentId and timestamp
 * are read from the JSON. The author comes from CurrentUserProvider, and the target user, text and
 * feed come from the constructor arguments. After building the comment it bumps the cached comment
 * count and posts the Result. A failure posts a Result with a null comment.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.core.user.store.CurrentUserProvider
import com.lanvalix.data.feed.model.MDComment
import com.lanvalix.data.feed.model.MDFeedInfo
import com.lanvalix.data.feed.service.FeedCache
import com.lanvalix.data.user.model.UserInfo

class CommentCreateHandler(sender: Any?, private val toUser: UserInfo?, private val commentContent: String?, private val feedInfo: MDFeedInfo?) : BaseApiHandler(sender) {

    class Result(sender: Any?, var comment: MDComment?) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        Result(sender, null).setError(errorCode, errorMsg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val commentId = json.getLong("commentId")
        // When ObjectUtils reports the id as null, no comment is built and the FeedCache count is
        // left unchanged.
        if (!ObjectUtils.isNull(commentId)) {
            val comment = MDComment()
            // The numeric id is stored as a string, so 1234L becomes "1234".
            comment.commentId = commentId.toString()
            comment.userInfo = CurrentUserProvider.getMeUserInfo()
            comment.toUser = toUser
            comment.commentTime = json.getLong("timestamp")
            comment.commentContent = commentContent
            comment.feedInfo = feedInfo
            comment.parseCommentTranslateText()

            // The cache is updated before posting, so the count is already changed when listeners
            // receive the Result.
            FeedCache.updateCommentCount(feedInfo, true)
            Result(sender, comment).post()
        } else {
            ApiErrorReporter.handleInvalidResult(this, "CommentCreateHandler commentId is null")
        }
    }
}
