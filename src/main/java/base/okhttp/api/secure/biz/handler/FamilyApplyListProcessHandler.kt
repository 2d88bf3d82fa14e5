/*
 * Handles the reply to processing one application in a list. The boolean "result" field is posted
 * back together with the list position the handler was created with, so the sender can tell which
 * item the reply belongs to.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import core.common.log.Logger

class FamilyApplyListProcessHandler(sender: Any?, private var position: Int) : BaseApiHandler(sender) {
    override fun onSuccess(json: JsonWrapper) {
        Logger.d("FamilyApplyListProcessHandler onSuccess:" + json.toString())
        if (ObjectUtils.isNotNull(json) && json.isNotNull) {
            val result = json.getBoolean("result")
            Result(sender, position, result).post()
        } else {
            // An empty body and a request failure both report false, and both keep the same
            // position.
            Result(sender, position, false).post()
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, position, false).setError(errorCode, msg).post()
    }

    class Result(sender: Any?, var itemPosition: Int, var result: Boolean) : ApiBaseResult(sender)
}
