/*
 * Handles the reply to verifying a payment password. A true result per ApiResultChecker posts an
 * empty Result, a false one is reported as an error with no Result posted, and onFailure posts a
 * Result with the error code and message. Both callbacks log through PayLogger first.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.library.pay.mico.utils.PayLogger
import lib.net.api.result.ApiResultChecker

class PayPwdVerifyHandler(sender: Any?) : BaseApiHandler(sender) {
    override fun onSuccess(json: JsonWrapper) {
        val result = ApiResultChecker.isResultTrue(json)
        PayLogger.d("PayPwdVerifyHandler onSuccess:$result")
        if (result) {
            Result(sender).post()
        } else {
            ApiErrorReporter.ApiLogger.reportError(this, "PayPwdVerifyHandler result is false")
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        PayLogger.d("PayPwdVerifyHandler onFailure:$errorCode")
        Result(sender).setError(errorCode, msg).post()
    }

    class Result(sender: Any?) : ApiBaseResult(sender)
}
