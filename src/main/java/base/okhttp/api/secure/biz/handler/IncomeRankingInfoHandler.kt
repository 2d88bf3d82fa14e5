package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult

/**
 * The signed-in user's income rank: this month's and last month's (0: not ranked) and the diamonds
 * he lacks to pass the one above him (negative: none).
 */
class IncomeRankingInfoHandler(sender: Any?) : BaseApiHandler(sender) {

    inner class Result(sender: Any?,
                       val available: Boolean,
                       val currentRanking: Int,
                       val lastRanking: Int,
                       val diffFrom: Long) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        Result(sender, false, 0, 0, -1).setError(errorCode, errorMsg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        Result(sender, json.getBoolean("available"), json.getInt("currentRanking"), json.getInt("lastRanking"),
                json.getLong("diffFrom")).post()
    }
}
