/*
 * Posts an empty Result only when the reply's result field is true. Any other reply goes to
 * ApiErrorReporter, and a transport failure posts an error Result.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult

class DiamondVerifyPwHandle(sender: Any?) : BaseApiHandler(sender) {

    inner class Result(sender: Any?) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        Result(sender)
                .setError(errorCode, errorMsg)
                .post()
    }

    override fun onSuccess(json: JsonWrapper) {
        // This handler reads the result key directly instead of calling ApiResultChecker.
        if (json.getBoolean("result")) {
            Result(sender)
                    .post()
        } else {
            ApiErrorReporter.handleInvalidResult(this, "DiamondVerifyPwHandle result is false")
        }
    }
}
