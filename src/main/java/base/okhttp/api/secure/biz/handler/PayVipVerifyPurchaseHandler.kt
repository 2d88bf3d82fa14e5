package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.android.vending.billing.InAppBilling
import com.lanvalix.library.pay.mico.utils.PayLogger
import com.lanvalix.library.pay.mico.utils.ProductPaySource
import lib.net.api.result.ApiResultChecker

/**
 * The server's check of a one-time VIP purchase bought in the store: the Result carries the
 * purchase and who started it (the user, or the app finishing it on its own).
 */
class PayVipVerifyPurchaseHandler(
    sender: Any?,
    private val purchase: InAppBilling.Purchase,
    private val source: ProductPaySource
) : BaseApiHandler(sender) {

    override fun onSuccess(json: JsonWrapper) {
        // A false result posts no Result and only reports the error.
        if (ApiResultChecker.isResultTrue(json)) {
            Result(sender, purchase, source).post()
        } else {
            ApiErrorReporter.handleInvalidResult(this, "PayVipVerifyPurchaseHandler result is false")
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        PayLogger.d("PayVipVerifyPurchaseHandler onFailure:$errorCode")
        Result(sender, purchase, source).setError(errorCode, msg).post()
    }

    class Result(sender: Any?, val purchase: InAppBilling.Purchase, val source: ProductPaySource) :
        ApiBaseResult(sender)
}
