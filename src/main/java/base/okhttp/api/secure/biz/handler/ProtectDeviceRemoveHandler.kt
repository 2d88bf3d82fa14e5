/*
 * Posts a Result carrying the did given at construction on both success and failure, ignoring the
 * response body, so receivers can match the outcome to the device they asked to remove; on failure
 * the Result also carries the error code and message.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult

class ProtectDeviceRemoveHandler(sender: Any?, private val did: String?) : BaseApiHandler(sender) {

    override fun onFailure(code: Int, msg: String?) {
        Result(sender, did).setError(code, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        Result(sender, did).post()
    }

    class Result(sender: Any?, var did: String?) : ApiBaseResult(sender)
}
