/*
 * Turns the newcomer-room response into a Result holding the first room's uid and nickname, posted
 * back to the sender. onFailure posts a Result with uid -1, a null nickname and the error code and
 * message. onSuccess posts only when roomlist is a non-null array whose element at index 0 is
 * present; otherwise it reports an error and posts nothing.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.live.util.LiveLogger

class LiveNewcomerRoomHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, -1L, null).setError(errorCode, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val response = json.takeIf { !ObjectUtils.isNull(it) && it.isNotNull() }
        if (response != null) {
            LiveLogger.log("ApiRequest", "LiveNewcomerRoomHandler:json:$response")
            val roomList = response.getJsonNode("roomlist")?.takeIf { !ObjectUtils.isNull(it) }
            if (roomList != null && roomList.isNotNull() && roomList.isArray()) {
                // Only index 0 is read, so any further rooms in the array are ignored.
                val documentElement = roomList.getArrayNode(0)?.takeIf { ObjectUtils.isNotNull(it) }
                if (documentElement != null) {
                    val uid = documentElement.getLong("uid")
                    val nickName: String? = documentElement["nickname"]
                    Result(sender, uid, nickName).post()
                    return
                }
            }
        }
        ApiErrorReporter.ApiLogger.reportError(this, "LiveNewcomerRoomHandler json is null")
    }

    class Result(sender: Any?, var uid: Long, var nickName: String?) : ApiBaseResult(sender)
}
