/*
 * Maps the server's Payoneer binding code to a PayoneerStatus and posts it. On failure it posts a
 * null status with the error.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult

/**
 * The user's Payoneer binding ({"status"}: 0 not bound, 1 waiting for review, 2 active).
 */
class PayoneerStatusHandler(sender: Any?) : BaseApiHandler(sender) {

    enum class PayoneerStatus(val code: Int) {
        UNBIND(0), VERIFYING(1), ACTIVE(2);

        companion object {
            /**
             * Searches the three codes in turn. Any other code gives null instead of throwing.
             */
            fun valueOf(code: Int): PayoneerStatus? = values().firstOrNull { it.code == code }
        }
    }

    class Result(sender: Any?, val payoneerStatus: PayoneerStatus?) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        Result(sender, null).setError(errorCode, errorMsg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        // A missing "status" defaults to -1, which matches no entry; for example, {} posts a null
        // status with no error.
        Result(sender, PayoneerStatus.valueOf(json.getInt("status", -1))).post()
    }
}
