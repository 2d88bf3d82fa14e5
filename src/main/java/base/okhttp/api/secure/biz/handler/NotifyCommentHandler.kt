/*
 * Loads one page of comment notifications parsed by FeedParser and posts them with the page
 * number. Loading page 1 first clears the new-comment tip, so the tip is cleared when the list is
 * read from its start; on failure the list is null and the error is attached.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.FeedParser
import base.okhttp.utils.ApiBaseResult
import base.sys.notify.tip.MDUpdateTipType
import base.sys.notify.tip.UpdateTipManager
import com.lanvalix.data.feed.model.MDComment

class NotifyCommentHandler(sender: Any?, private val page: Int) : BaseApiHandler(sender) {
    override fun onSuccess(json: JsonWrapper) {
        if (page == 1) {
            UpdateTipManager.clearTip(MDUpdateTipType.TIP_NEW_COMMENT)
        }
        val commentList = FeedParser.parseComments(json)
        Result(sender, page, commentList).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, page, null).setError(errorCode, msg).post()
    }

    class Result(sender: Any?, var page: Int, var comments: List<MDComment>?) :
        ApiBaseResult(sender)
}
