package base.okhttp.api.secure.biz.account

import base.auth.bind.AccountBindManager
import base.auth.bind.AccountBindUpdate
import base.auth.model.LoginType
import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import lib.net.api.result.ApiResultChecker

/**
 * Binds an account: on success the id is kept as bound, bind listeners are told and the account
 * list is fetched again; an [AccountBindResult] goes to the owner.
 */
class AccountBindHandler(owner: Any?, private val bindId: String?, private val loginType: LoginType) :
    BaseApiHandler(owner) {

    override fun onSuccess(json: JsonWrapper) {
        if (ApiResultChecker.isSuccess(json)) {
            AccountBindManager.saveBindAccount(loginType, bindId)
            AccountBindUpdate.post()
            fetchAccountInfos()
            AccountBindResult(sender, bindId, loginType).post()
        } else {
            ApiErrorReporter.handleInvalidResult(this, "AccountBindHandler result is false")
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        AccountBindResult(sender, bindId, loginType).setError(errorCode, msg).post()
    }
}

/**
 * Unbinds an account: on success it is no longer kept as bound and bind listeners are told; an
 * [AccountUnBindResult] goes to the owner.
 */
class AccountUnBindHandler(owner: Any?, private val bindId: String?, private val loginType: LoginType) :
    BaseApiHandler(owner) {

    override fun onSuccess(json: JsonWrapper) {
        if (ApiResultChecker.isSuccess(json)) {
            AccountBindManager.saveBindAccount(loginType, "")
            AccountBindManager.saveBindPassword(loginType, "", false)
            AccountBindUpdate.post()
            AccountUnBindResult(sender, bindId, loginType).post()
        } else {
            ApiErrorReporter.handleInvalidResult(this, "AccountUnBindHandler result is false")
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        AccountUnBindResult(sender, bindId, loginType).setError(errorCode, msg).post()
    }
}
