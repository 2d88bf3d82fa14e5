/*
 * Requests a verification code for a phone number. onSuccess records the request time for this
 * prefix and number in DeviceInfoPref, then posts the server status with the inputs echoed; a null
 * response is reported and posts nothing. onFailure posts status 0 with the error attached.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.model.pref.basic.DeviceInfoPref

class PhoneVcodeGetHandler(sender: Any?, private val prefix: String?, private val number: String?) :
    BaseApiHandler(sender) {
    override fun onSuccess(json: JsonWrapper) {
        // Saved before the null check, so the time is recorded even when no Result is posted.
        DeviceInfoPref.saveMobileLoginLastRequestCodeTime(prefix, number)
        val result = json.takeIf { ObjectUtils.isNotNull(it) && it.isNotNull() }
        if (result != null) {
            val status = result.getInt("status")
            Result(sender, prefix, number, status).post()
        } else {
            ApiErrorReporter.ApiLogger.reportError(this, "PhoneVcodeGetHandler result is false")
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, prefix, number, 0).setError(errorCode, msg).post()
    }

    class Result(
        sender: Any?,
        var prefix: String?,
        var number: String?,
        var status: Int
    ) : ApiBaseResult(sender)

}
