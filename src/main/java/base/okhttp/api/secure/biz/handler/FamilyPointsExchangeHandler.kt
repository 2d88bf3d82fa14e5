/*
 * Handles a points exchange reply. When the reply's result flag is true, it pushes the new coin
 * balance to MedalEventReporter, posts on UserEventBus and then posts an empty Result. Otherwise
 * it only reports the error.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.local.store.wallet.MedalEventReporter
import com.lanvalix.data.user.event.UserEventBus
import core.common.log.Logger

class FamilyPointsExchangeHandler(o: Any?) : BaseApiHandler(o) {

    override fun onSuccess(json: JsonWrapper) {
        var coin: Long = 0
        var result: Boolean
        // If either field cannot be read, the exchange is treated as failed, so no balance update
        // and no Result are posted.
        try {
            coin = json.getLong("balance")
            result = json.getBoolean("result")

        } catch (e: Throwable) {
            Logger.error(e)
            result = false
        }

        if (result) {
            // 更新金币显示
            MedalEventReporter.updateCoin(coin)
            UserEventBus.post()

            Result(sender).post()
        } else {
            ApiErrorReporter.ApiLogger.reportError(this, "FamilyPointsExchangeHandler error:$json")
        }
    }

    override fun onFailure(code: Int, msg: String?) {
        Result(sender).setError(code, msg).post()
    }

    class Result(o: Any?) : ApiBaseResult(o)
}
