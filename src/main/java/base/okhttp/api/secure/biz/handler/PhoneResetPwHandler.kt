/*
 * Posts an empty Result for a phone password reset without reading the response body; onFailure
 * posts the same Result with the error code and message attached.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult

class PhoneResetPwHandler(sender: Any?) : BaseApiHandler(sender) {
    override fun onSuccess(json: JsonWrapper) {
        Result(sender).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender).setError(errorCode, msg).post()
    }

    inner class Result(sender: Any?) : ApiBaseResult(sender)
}
