/*
 * Handles the reply to a diamond exchange, which carries both new balances. An accepted reply
 * reports currentDiamond and currentCoin, posts UserEventBus, then posts the Result. A rejected
 * reply goes to ApiErrorReporter, and a transport failure posts an error Result.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.local.store.wallet.MedalEventReporter
import com.lanvalix.data.user.event.UserEventBus
import lib.net.api.result.ApiResultChecker

class DiamondExchangeHandler(sender: Any?) : BaseApiHandler(sender) {

    inner class Result(sender: Any?) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        Result(sender)
                .setError(errorCode, errorMsg)
                .post()
    }

    override fun onSuccess(json: JsonWrapper) {
        if (ApiResultChecker.isSuccess(json)) {
            val currentDiamond = json.getLong("currentDiamond")
            val currentCoin = json.getLong("currentCoin")

            // 更新钻石数
            MedalEventReporter.updateDiamond(currentDiamond)
            // 更新金币数
            MedalEventReporter.updateCoin(currentCoin)

            // The bus is posted only after both balance updates have been issued, and before the
            // handler's own Result.
            UserEventBus.post()

            Result(sender)
                    .post()
        } else {
            ApiErrorReporter.handleInvalidResult(this, "DiamondExchangeHandler result is false")
        }
    }
}
