/*
 * Turns the diamond income answers into model objects; each method reads one top-level key and
 * maps its entries in order. The monthly income shape is shared by parseDetailHistory and
 * parseDetailMonthlys through parseMonthlyIncome.
 */
package base.okhttp.api.secure.biz.parser

import base.common.json.JsonWrapper
import com.lanvalix.md.income.model.DiamondDrawcash
import com.lanvalix.md.income.model.DiamondDrawcashRecord
import com.lanvalix.md.income.model.DiamondExchange
import com.lanvalix.md.income.model.DrawCashStatusType
import com.lanvalix.md.income.model.MonthlyIncome

/**
 * Reads the diamond income answers: the income by month, the cash-out and exchange options, the
 * cash-out records.
 */
object DiamondIncomeParser {
    @JvmStatic
    fun parseDetailHistory(json: JsonWrapper): MonthlyIncome? {
        val history = json.getJsonNode("history")
        // A "history" node that is null gives null instead of an income built from empty fields.
        return if (history.isNull) null else parseMonthlyIncome(history)
    }

    @JvmStatic
    fun parseDetailMonthlys(json: JsonWrapper): List<MonthlyIncome> =
        json.getJsonNodeList("monthlys").map { parseMonthlyIncome(it) }

    /**
     * The arguments are positional, thirteen longs then five booleans, so two swapped keys of the
     * same type would still compile; their order must follow MonthlyIncome's constructor.
     */
    private fun parseMonthlyIncome(json: JsonWrapper) = MonthlyIncome(
        json.getString("month"), json.getString("monthText"), json.getLong("diamonds"), json.getLong("salary"),
        json.getLong("liveIncome"), json.getLong("rewardIncome"), json.getLong("otherIncome"),
        json.getLong("sytaToGiftIncome"), json.getLong("chatIncome"), json.getLong("guardianIncome"),
        json.getLong("superWinnerIncome"), json.getLong("silverCoin"), json.getLong("goldenHeart"),
        json.getLong("chatRevenue"), json.getLong("voiceVideoRevenue"), json.getBoolean("showSilverCoinLevel"),
        json.getBoolean("showGoldenHeartLevel"), json.getBoolean("showChatRevenue"),
        json.getBoolean("showVoiceVideoRevenue"), json.getBoolean("showDetail")
    )

    /**
     * Unlike the other list readers this one builds an ArrayList, so callers get a list they can
     * change.
     */
    @JvmStatic
    fun parseDrawcashConfigs(json: JsonWrapper): MutableList<DiamondDrawcash> =
        json.getJsonNodeList("configs").mapTo(ArrayList()) {
            DiamondDrawcash(it.getInt("id"), it.getLong("diamond"), it.getLong("price"), it.getString("currency"))
        }

    @JvmStatic
    fun parseDrawcashRecords(json: JsonWrapper): List<DiamondDrawcashRecord> =
        json.getJsonNodeList("records").map {
            // The numeric "status" is turned into a DrawCashStatusType through valueOf.
            DiamondDrawcashRecord(
                it.getLong("diamond"), it.getLong("cash"), it.getString("currency"), it.getLong("time"),
                DrawCashStatusType.valueOf(it.getInt("status"))
            )
        }

    @JvmStatic
    fun parseExchanges(json: JsonWrapper): List<DiamondExchange> =
        json.getJsonNodeList("exchanges").map { DiamondExchange(it.getInt("id"), it.getLong("diamond"), it.getLong("price")) }
}
