package base.okhttp.api.secure.auth

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.ApiBizService
import com.lanvalix.model.pref.basic.UserPref

/** Asks the server for a new API key for the signed-in user, and keeps it as the session's secret (UserPref). */
fun renewKey() {
    ApiBizService.request(object : BaseApiHandler(null) {
        override fun onSuccess(json: JsonWrapper) {
            UserPref.setSecretKey(json.getString("key", ""))
        }

        override fun onFailure(errorCode: Int, msg: String?) {
        }
    }) { it.renewKey() }
}
