/*
 * Posts one page of cash-out records together with the total diamonds and total cash from the
 * reply. The page number given at construction is copied into every Result, including failures.
 * This lets the listener tell which page request finished.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.DiamondIncomeParser
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.md.income.model.DiamondDrawcashRecord

/**
 * 提现记录
 */
class DiamondDrawcashRecordHandler(sender: Any?, private var page: Int) : BaseApiHandler(sender) {

    class Result(sender: Any?,
                 var diamondDrawcashRecords: List<DiamondDrawcashRecord>?,
                 var totalDiamond: Long,
                 var totalCash: Long,
                 var page: Int) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        /**
         * On failure the list is null rather than empty, and both totals are 0.
         */
        Result(sender, null, 0, 0, page)
                .setError(errorCode, errorMsg)
                .post()
    }

    override fun onSuccess(json: JsonWrapper) {
        // Records come straight from DiamondIncomeParser, so their order and filtering are
        // whatever that parser produces.
        val diamondDrawcashRecords = DiamondIncomeParser.parseDrawcashRecords(json)
        val totalDiamond = json.getLong("totalDiamond")
        val totalCash = json.getLong("totalCash")
        Result(sender, diamondDrawcashRecords, totalDiamond, totalCash, page)
                .post()
    }
}
