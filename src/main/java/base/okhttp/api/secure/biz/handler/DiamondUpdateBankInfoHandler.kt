/*
 * Handles the reply to saving bank details. An accepted reply posts an empty Result, and a
 * rejected one goes to ApiErrorReporter. A transport failure posts a Result with the error code
 * and message.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import lib.net.api.result.ApiResultChecker

/**
 * 更新或添加银行卡信息
 */
class DiamondUpdateBankInfoHandler(sender: Any?) : BaseApiHandler(sender) {

    inner class Result(sender: Any?) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        Result(sender)
                .setError(errorCode, errorMsg)
                .post()
    }

    override fun onSuccess(json: JsonWrapper) {
        if (ApiResultChecker.isSuccess(json)) {
            Result(sender)
                    .post()
        } else {
            ApiErrorReporter.handleInvalidResult(this, "DiamondUpdateBankInfoHandler result is false")
        }
    }
}
