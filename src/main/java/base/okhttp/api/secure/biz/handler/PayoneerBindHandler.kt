package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult

/**
 * Starts binding a Payoneer account: the page where the user registers it ({"registerUrl"}).
 */
class PayoneerBindHandler(sender: Any?) : BaseApiHandler(sender) {

    class Result(sender: Any?, val registerUrl: String?) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        Result(sender, null).setError(errorCode, errorMsg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        Result(sender, json.getString("registerUrl")).post()
    }
}
