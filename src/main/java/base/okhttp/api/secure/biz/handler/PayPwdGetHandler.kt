package base.okhttp.api.secure.biz.handler

import base.auth.bind.AccountBindManager
import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import com.lanvalix.library.pay.mico.utils.PayLogger

/**
 * Keeps whether the pay password is set ({"isSet"}); nobody waits for a result.
 */
class PayPwdGetHandler : BaseApiHandler() {
    override fun onSuccess(json: JsonWrapper) {
        AccountBindManager.setPayPasswordSet(json.getBoolean("isSet"))
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        PayLogger.d("PayPwdGetHandler onFailure:$errorCode")
    }
}
