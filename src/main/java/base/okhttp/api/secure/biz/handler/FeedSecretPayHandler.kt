/*
 * Completes a secret-feed payment. When the response result is true, it marks the feed paid,
 * pushes it into FeedCache, updates the coin balance from the response and posts an empty Result.
 * A failed request posts the Result with the error code and message.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.error.reportError
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.data.feed.model.MDFeedInfo
import com.lanvalix.data.feed.service.FeedCache
import com.lanvalix.local.store.wallet.MedalEventReporter
import core.common.log.Logger

class FeedSecretPayHandler(sender: Any?, private var feedInfo: MDFeedInfo?) : BaseApiHandler(sender) {

    override fun onSuccess(jsonWrapper: JsonWrapper) {
        Logger.debug("FeedSecretPayHandler:${jsonWrapper}")
        // A false result only reports an error, and no Result is posted then.
        if (jsonWrapper.getBoolean("result")) {
            // feedInfo may be null; the flag is then skipped, but updateFeed is still called with
            // null.
            feedInfo?.isPay = true
            FeedCache.updateFeed(feedInfo)
            MedalEventReporter.updateCoin(jsonWrapper.getLong("balance"))
            Result(sender).post()
        } else {
            reportError("FeedSecretPayHandler result is false")
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender).setError(errorCode, msg).post()
    }

    class Result(sender: Any?) : ApiBaseResult(sender)
}
