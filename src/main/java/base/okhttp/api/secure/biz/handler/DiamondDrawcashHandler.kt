/*
 * Handles the reply to a cash-out request. When ApiResultChecker accepts the JSON, it reports the
 * remaining diamond amount and posts an empty Result. Otherwise the reply goes to
 * ApiErrorReporter. Transport failures post an error Result.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.local.store.wallet.MedalEventReporter
import lib.net.api.result.ApiResultChecker

class DiamondDrawcashHandler(sender: Any?) : BaseApiHandler(sender) {

    inner class Result(sender: Any?) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        Result(sender)
                .setError(errorCode, errorMsg)
                .post()
    }

    override fun onSuccess(json: JsonWrapper) {

        if (ApiResultChecker.isSuccess(json)) {

            // 恢复钻石
            MedalEventReporter.updateDiamond(json.getLong("currentAmount"))

            Result(sender)
                    .post()
        } else {
            ApiErrorReporter.handleInvalidResult(this, "DiamondDrawcashHandler result is false")
        }
    }
}
