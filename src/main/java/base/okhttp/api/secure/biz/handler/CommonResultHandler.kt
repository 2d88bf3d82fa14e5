package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import lib.net.api.result.ApiResultChecker

/**
 * For requests whose answer is only success or failure: the Result's flag tells which, and the
 * sender tells the request apart.
 */
class CommonResultHandler(sender: Any?) : BaseApiHandler(sender) {

    class Result(sender: Any?) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        Result(sender).setError(errorCode, errorMsg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        if (ApiResultChecker.isSuccess(json)) {
            Result(sender).post()
        } else {
            ApiErrorReporter.handleInvalidResult(this, "CommonResultHandler result is false")
            Result(sender).setError(0, "result is false").post()
        }
    }
}
