/*
 * Checks a phone number and posts the server's status integer with the prefix and number that were
 * sent, so the receiver can match the reply to its input. A null response is reported and posts
 * nothing; onFailure posts status 0 with the error attached.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult

class PhoneCheckHandler(sender: Any?, private val prefix: String?, private val number: String?) :
    BaseApiHandler(sender) {
    override fun onSuccess(json: JsonWrapper) {
        val result = json.takeIf { ObjectUtils.isNotNull(it) && it.isNotNull() }
        if (result != null) {
            val status = result.getInt("status")
            Result(sender, prefix, number, status).post()
        } else {
            ApiErrorReporter.ApiLogger.reportError(this, "PhoneCheckHandler json is null")
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, prefix, number, 0).setError(errorCode, msg).post()
    }

    /**
     * Declared inner, so each Result keeps a reference to the handler that created it.
     */
    inner class Result(
        sender: Any?,
        var prefix: String?,
        var number: String?,
        var resultStatus: Int
    ) : ApiBaseResult(sender)
}
