/*
 * Posts an empty Result when the response's boolean result field is true; a null response or a
 * false or missing result, which defaults to false, posts nothing. onFailure posts the same empty
 * Result with the error code and message, so receivers must check the error to tell the two apart.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.live.util.LiveLogger

class LiveVjAchievementBoxHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender).setError(errorCode, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val response = json.takeIf { !ObjectUtils.isNull(it) && it.isNotNull() }
        if (response != null) {
            LiveLogger.log("ApiRequest", "LiveVjAchievementBoxHandler:json:$response")
            val jsonBooleanValue = response.getBoolean("result", false)
            if (jsonBooleanValue) {
                Result(sender).post()
            }
        }
    }

    class Result(
        sender: Any?
    ) : ApiBaseResult(sender)
}
