/*
 * Posts an empty Result to the sender when setting the redeem password succeeds, or the same
 * Result with the error on failure.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import lib.net.api.result.ApiResultChecker

class RedeemSetPasswordHandle(sender: Any?) : BaseApiHandler(sender) {
    class Result(sender: Any?) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        Result(sender).setError(errorCode, errorMsg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        if (ApiResultChecker.isSuccess(json)) {
            Result(sender).post()
        } else {
            // A false result only reports the error and posts no Result, so a sender waiting for
            // one hears nothing.
            ApiErrorReporter.handleInvalidResult(this, "RedeemSetPasswordHandle result is false")
        }
    }
}
