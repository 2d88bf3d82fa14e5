/*
 * Parses gift info from the response with LiveGiftParser and posts it to the sender only when it
 * is non-null; otherwise it reports an error and posts nothing. onFailure posts a Result with null
 * gift info and the error code and message attached.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.LiveGiftParser
import base.okhttp.utils.ApiBaseResult
import base.syncbox.model.live.gift.GiftInfo

class LiveRoomFastGiftHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, null).setError(errorCode, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val info = LiveGiftParser.parseGiftInfo(json)
        if (ObjectUtils.isNotNull(info)) {
            Result(this.sender, info).post()
        } else {
            ApiErrorReporter.ApiLogger.reportError(this, "LiveRoomFastGiftHandler liveGiftInfo is null")
        }
    }

    class Result(sender: Any?, val liveGiftInfo: GiftInfo?) :
        ApiBaseResult(sender)
}
