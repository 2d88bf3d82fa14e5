/*
 * Reports the outcome of changing the family avatar; the body is only logged and the Result
 * carries no data, so success and failure differ only by the error set in onFailure.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import core.common.log.Logger

class FamilyChangeAvatarHandler(sender: Any?) : BaseApiHandler(sender) {
    override fun onSuccess(json: JsonWrapper) {
        Logger.d("FamilyChangeAvatarHandler onSuccess:" + json.toString())
        Result(sender).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender).setError(errorCode, msg).post()
    }

    class Result(sender: Any?) : ApiBaseResult(sender)
}
