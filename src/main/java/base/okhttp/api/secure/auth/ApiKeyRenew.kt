package base.okhttp.api.secure.auth

import android.content.Context
import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.ApiBizService
import base.sys.app.AppInfoUtils

/** Asks the server for a new API key for the signed-in user, and keeps it ("api_key"). */
fun renewKey() {
    ApiBizService.request(object : BaseApiHandler(null) {
        override fun onSuccess(json: JsonWrapper) {
            AppInfoUtils.getAppContext().getSharedPreferences("api_key", Context.MODE_PRIVATE)
                .edit().putString("key", json.getString("key", "")).apply()
        }

        override fun onFailure(errorCode: Int, msg: String?) {
        }
    }) { it.renewKey() }
}
