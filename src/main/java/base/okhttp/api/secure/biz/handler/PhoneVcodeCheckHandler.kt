/*
 * Handles the verification-code check for a phone number. On success, a logged-in user gets the
 * number saved as the mobile bind account, an AccountBindUpdate posted and account info refetched,
 * all before the response is examined. A Result echoing prefix, number and code is then posted if
 * the response is non-null; userInfo is null in every path here.
 */
package base.okhttp.api.secure.biz.handler

import base.auth.bind.AccountBindManager
import base.auth.bind.AccountBindUpdate
import base.auth.model.LoginType
import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.account.fetchAccountInfos
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.data.user.model.UserInfo
import com.lanvalix.model.pref.basic.UserPref

class PhoneVcodeCheckHandler(
    sender: Any?,
    private val prefix: String?,
    private val number: String,
    private val verificationCode: String?
) : BaseApiHandler(sender) {

    override fun onSuccess(json: JsonWrapper) {
        // 通知AUTH模块，需要绑定手机号码
        if (UserPref.isLogined()) {
            AccountBindManager.saveBindAccount(LoginType.MOBILE, number)
            AccountBindUpdate.post()
            fetchAccountInfos()
        }

        // The bind steps above have already run even when this check fails and only an error is
        // reported.
        val result = json.takeIf { ObjectUtils.isNotNull(it) && it.isNotNull() }
        if (result != null) {
            Result(sender, null, prefix, number, verificationCode).post()
        } else {
            ApiErrorReporter.ApiLogger.reportError(this, " PhoneVcodeCheckHandler json is null")
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, null, prefix, number, verificationCode).setError(errorCode, msg).post()
    }

    inner class Result(
        sender: Any?,
        var userInfo: UserInfo?,
        var prefix: String?,
        var number: String,
        var verificationCode: String?
    ) : ApiBaseResult(sender)
}
