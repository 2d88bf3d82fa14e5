package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import base.syncbox.model.live.rank.LiveRankUser

/**
 * Posts one page of a live ranking (a platform board, or a host's top fans), with the page asked
 * for and how the board shows its rows (1: each row's score, 2: the gap to the row above); a room's
 * board also tells the asker's own place (extraRankingData).
 */
class LiveRankAllHandler(sender: Any?, private val requestPage: Int) : BaseApiHandler(sender) {

    override fun onSuccess(json: JsonWrapper) {
        val users = json.getJsonNodeList("ranks").map {
            LiveRankUser(it.getLong("uid"), it.getString("nickname"), it.getString("avatar"), it.getLong("score"),
                it.getLong("gap"), it.getBoolean("isLiving"))
        }
        val mine = json.getJsonNode("mine")?.takeIf { it.isNotNull }?.let {
            LiveRankUser(it.getLong("uid"), it.getString("nickname"), it.getString("avatar"), it.getLong("score"),
                it.getLong("gap"), it.getBoolean("isLiving"), it.getLong("rank"))
        }
        Result(sender, requestPage, users, json.getInt("rankingOptType"), mine).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, requestPage, null, 0).setError(errorCode, msg).post()
    }

    class Result(
        sender: Any?, val requestPage: Int, val liveRankUsers: List<LiveRankUser>?, val rankingOptType: Int,
        val extraRankingData: LiveRankUser? = null
    ) :
        ApiBaseResult(sender)
}
