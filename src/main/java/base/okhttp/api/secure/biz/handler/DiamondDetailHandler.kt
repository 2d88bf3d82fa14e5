/*
 * Builds the diamond-detail screen state from the reply. It first reports the balance to
 * MedalEventReporter. It then reads the exchange, withdraw, monthly-income and salary flags, the
 * verification status and a topup string. The history entry and the monthly list are delegated to
 * DiamondIncomeParser. One Result carries everything to the sender.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.DiamondIncomeParser
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.local.store.wallet.MedalEventReporter
import com.lanvalix.md.income.model.MonthlyIncome
import core.common.log.Logger

class DiamondDetailHandler(sender: Any?) : BaseApiHandler(sender) {

    /**
     * Declared inner, so each Result instance keeps a reference to the handler that created it.
     */
    inner class Result(sender: Any?,
                       var showDiamondExchange: Boolean,
                       var showDiamondWithdraw: Boolean,
                       var topup: String?,
                       val showMonthlyIncome: Boolean,
                       var showSalary: Boolean,
                       var diamondDetailHistory: MonthlyIncome?,
                       var diamondDetailMonthlys: List<MonthlyIncome>?,
                       var verifyStatus: Int) : ApiBaseResult(sender) {
    }

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        // The failure Result uses false for every flag, null for topup and both income fields, and
        // -1 for verifyStatus. A listener must check the error before trusting these values.
        Result(sender, false, false, null, false, false, null, null, -1)
                .setError(errorCode, errorMsg)
                .post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val coins = json.getLong("balance")

        // 恢复钻石数
        MedalEventReporter.updateDiamond(coins)

        val showDiamondExchange = json.getBoolean("showDiamondExchange")

        val showDiamondWithdraw = json.getBoolean("showDiamondWithdraw")
        val showMonthlyIncome = json.getBoolean("showMonthlyIncome")
        val showSalary = json.getBoolean("showSalary")
        // The JSON key is redeemVerificationStatus, while the Result field that receives it is
        // verifyStatus.
        val verifyStatus = json.getInt("redeemVerificationStatus")
        val topUp = json.get("topup")
        // showMonthlyIncome and verifyStatus are posted in the Result but are not part of this
        // debug line.
        Logger.d("DiamondDetail showDiamondExchange:" + showDiamondExchange + ",showDiamondWithdraw:" + showDiamondWithdraw + ",showSalary:" + showSalary +
                ",topup:" + topUp)

        val diamondRecord = DiamondIncomeParser.parseDetailHistory(json)
        val diamondMonthlys = DiamondIncomeParser.parseDetailMonthlys(json)
        Result(sender, showDiamondExchange, showDiamondWithdraw, topUp, showMonthlyIncome, showSalary, diamondRecord, diamondMonthlys, verifyStatus)
                .post()
    }
}
