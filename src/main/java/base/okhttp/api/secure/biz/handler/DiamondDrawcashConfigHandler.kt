/*
 * Assembles the list of cash-out options. Preset entries come from DiamondIncomeParser. When the
 * reply allows cashing everything, one extra entry is appended that covers the whole current
 * diamond balance, priced with custom_ratio. The current balance is also reported to
 * MedalEventReporter. Cashout status and the bind and tap strings are passed through unchanged.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.DiamondIncomeParser
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.local.store.wallet.MedalEventReporter
import com.lanvalix.md.income.model.DiamondDrawcash

class DiamondDrawcashConfigHandler(sender: Any?) : BaseApiHandler(sender) {

    inner class Result(sender: Any?,
                       var diamondDrawcashes: List<DiamondDrawcash>?,
                       var currentDiamond: Long,
                       var cashoutStatus: Boolean,
                       var bindLink: String?,
                       var bindInfo: String?,
                       var tapLink: String?) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        Result(sender, null, 0, false, null, null, null)
                .setError(errorCode, errorMsg)
                .post()
    }

    override fun onSuccess(json: JsonWrapper) {
        // "USD" is only a fallback. If any preset exists, the first one's currency replaces it, so
        // the appended entry shares the presets' currency.
        var currency = "USD"
        val diamondDrawcashes = DiamondIncomeParser.parseDrawcashConfigs(json)
        if (diamondDrawcashes.size > 0) {
            val diamondDrawcash = diamondDrawcashes[0]
            currency = diamondDrawcash.currency
        }

        val customRatio = json.getDouble("custom_ratio")
        val currentDiamond = json.getLong("currentAmount")

        // 恢复钻石
        MedalEventReporter.updateDiamond(currentDiamond)

        // For example, currentAmount 1500 with custom_ratio 0.02 gives 1500 * 0.02 = 30.0, which
        // rounds to 30.
        val customAmount = Math.round(currentDiamond * customRatio).toLong()
        // true is passed as the fallback value for this flag.
        val canCashAll = json.getBoolean("can_cash_all", true)
        if (canCashAll) {
            val diamondDrawcash = DiamondDrawcash(0, currentDiamond, customAmount, currency)
            diamondDrawcash.setMeDiamond(true)

            diamondDrawcash.minPrice = json.getLong("min_cash_amount")
            // The whole-balance entry always goes after the presets. Calling add here relies on
            // parseDrawcashConfigs returning a mutable list.
            diamondDrawcashes.add(diamondDrawcash)
        }

        val cashoutStatus = json.getBoolean("cashoutStatus")

        val bindLink = json.get("bindLink")
        val bindInfo = json.get("bindInfo")
        val tapLink = json.get("tapLink")
        Result(sender, diamondDrawcashes, currentDiamond, cashoutStatus, bindLink, bindInfo, tapLink)
                .post()
    }
}
