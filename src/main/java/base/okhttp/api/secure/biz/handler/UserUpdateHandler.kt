package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.local.store.wallet.MedalEventReporter

/**
 * The signed-in user's feeds page cover was changed: the server's cover is kept (MedalEventReporter)
 * and the result posted for the sender.
 */
class UserUpdateHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onSuccess(json: JsonWrapper) {
        MedalEventReporter.setMomentBgTag(json.getString("bg"))
        Result(sender).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender).setError(errorCode, msg).post()
    }

    class Result(sender: Any?) : ApiBaseResult(sender)
}
