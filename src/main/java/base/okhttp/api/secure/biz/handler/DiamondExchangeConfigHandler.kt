/*
 * Loads the diamond exchange options. Each successful reply first reports currentAmount as the
 * diamond balance and then posts the parsed exchange list. A failure posts a Result with a null
 * list.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.DiamondIncomeParser
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.local.store.wallet.MedalEventReporter
import com.lanvalix.md.income.model.DiamondExchange

/**
 * 钻石兑换
 */
class DiamondExchangeConfigHandler(sender: Any?) : BaseApiHandler(sender) {

    inner class Result(sender: Any?, var diamondExchanges: List<DiamondExchange>?) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        Result(sender, null)
                .setError(errorCode, errorMsg)
                .post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val currentCoin = json.getLong("currentAmount")

        // 恢复钻石
        MedalEventReporter.updateDiamond(currentCoin)

        // The list is passed to the Result exactly as DiamondIncomeParser returns it.
        val diamondExchanges = DiamondIncomeParser.parseExchanges(json)
        Result(sender, diamondExchanges)
                .post()
    }
}
