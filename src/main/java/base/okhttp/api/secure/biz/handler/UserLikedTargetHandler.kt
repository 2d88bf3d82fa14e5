package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult

/**
 * The answer to liking a user (targetUid): posted for the sender.
 */
class UserLikedTargetHandler(sender: Any?, private val targetUid: Long) : BaseApiHandler(sender) {

    override fun onSuccess(json: JsonWrapper) {
        Result(sender, targetUid).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, targetUid).setError(errorCode, msg).post()
    }

    class Result(sender: Any?, val targetUid: Long) : ApiBaseResult(sender)
}
