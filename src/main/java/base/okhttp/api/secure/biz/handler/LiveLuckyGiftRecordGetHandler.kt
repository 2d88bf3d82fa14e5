/*
 * Reads the lucky-gift jackpot total and winner list from the response and posts both in a Result.
 * Parsing runs inside a try block, so a throwable is logged and whatever was read up to then is
 * still posted. A failed request posts a zero jackpot and a null list with the error.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import base.syncbox.model.live.gift.LuckyGiftRecord
import core.common.log.Logger

class LiveLuckyGiftRecordGetHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onSuccess(jsonWrapper: JsonWrapper) {
        // These are the values posted when parsing throws before they are set: a jackpot of 0 and
        // a null list.
        var totalJackpot: Long = 0
        var msgList: MutableList<LuckyGiftRecord>? = null
        try {
            totalJackpot = jsonWrapper.getLong("totalJackpot")
            val winnerNode = jsonWrapper.getJsonNode("winnerList")

            if (ObjectUtils.isValidNode(winnerNode)) {
                // An empty or non-array winnerList leaves msgList null rather than an empty list.
                if (!winnerNode.isEmpty && winnerNode.isArray) {
                    msgList = mutableListOf()
                    val size = winnerNode.size()

                    var jsonV: JsonWrapper
                    var winner: LuckyGiftRecord
                    for (i in 0 until size) {
                        jsonV = winnerNode.getArrayNode(i)
                        // only types 0 and 1 are kept: type 1 stays 1, type 0 becomes 2
                        when (jsonV.getInt("type")) {
                            // Entries of any other type are skipped. Example: entries typed 1, 0
                            // and 5 give two records, built with 1 and 2.
                            0, 1 -> {
                                winner = LuckyGiftRecord(if (jsonV.getInt("type") == 1) 1 else 2)
                                winner.name = jsonV.get("name")
                                winner.number = jsonV.getInt("number")
                                msgList.add(winner)
                            }
                        }
                    }
                }
            }

        } catch (e: Throwable) {
            // If an entry throws midway, the records already added stay in msgList and are posted.
            Logger.error(e)
        }

        Result(sender, totalJackpot, msgList).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, 0, null).setError(errorCode, msg).post()
    }

    class Result(sender: Any?,
                 var totalJackpot: Long,
                 var msgList: List<LuckyGiftRecord>?) : ApiBaseResult(sender)

}
