/*
 * Parses a feed-detail response into a single MDFeedInfo and posts it in a Result tagged with
 * sender. A failed request posts a Result with a null feed plus the error code and message.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.error.reportError
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.data.feed.model.MDFeedInfo
import com.lanvalix.data.feed.service.FeedJsonParser

class FeedDetailShowHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onSuccess(jsonWrapper: JsonWrapper) {
        val feedInfo = FeedJsonParser.parseFeedInfo(jsonWrapper)

        // When parsing gives null, only an error is reported and no Result is posted for this
        // request.
        if (!ObjectUtils.isNull(feedInfo)) {
            Result(sender, feedInfo).post()
        } else {
            reportError("FeedDetailShowHandler feedInfo is null")
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, null).setError(errorCode, msg).post()
    }

    class Result(sender: Any?, var feedInfo: MDFeedInfo?) : ApiBaseResult(sender)
}
