/*
 * Handles the reply to setting a payment password. When ApiResultChecker reports a true result,
 * the local pay-password flag in AccountBindManager is set before the Result is posted, so
 * receivers already see the updated state. A false result is only reported as an error and posts
 * nothing; onFailure posts a Result carrying the error.
 */
package base.okhttp.api.secure.biz.handler

import base.auth.bind.AccountBindManager
import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.library.pay.mico.utils.PayLogger
import lib.net.api.result.ApiResultChecker

class PayPwdSetHandler(sender: Any?) : BaseApiHandler(sender) {
    override fun onSuccess(json: JsonWrapper) {
        val result = ApiResultChecker.isResultTrue(json)
        PayLogger.d("PayPwdSetHandler onSuccess:$result")
        if (result) {
            // 更新本地的支付密码状态数据
            AccountBindManager.setPayPasswordSet(true)
            Result(sender).post()
        } else {
            ApiErrorReporter.ApiLogger.reportError(this, "PayPwdSetHandler result is false")
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        PayLogger.d("PayPwdSetHandler onFailure:$errorCode")
        Result(sender).setError(errorCode, msg).post()
    }

    class Result(sender: Any?) : ApiBaseResult(sender)
}
