package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.service.BaseApiUserService
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.account.state.cache.PayStateUtils

/**
 * Keeps the account's status ("status", a UserStatus value), its pay level ("payLevel") and the server's notice for the user
 * ("popup"), then posts a Result.
 */
class UserStatusHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onSuccess(json: JsonWrapper) {
        PayStateUtils.saveUserStatus(json.getInt("status", 0))
        PayStateUtils.savePayLevel(json.getInt("payLevel", 0))
        val popup = json.getString("popup", "")
        if (popup.isNotEmpty()) {
            BaseApiUserService.pendingPopup = popup
        }
        Result(sender).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender).setError(errorCode, msg).post()
    }

    class Result(sender: Any?) : ApiBaseResult(sender)
}
