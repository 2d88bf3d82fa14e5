package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.data.user.model.LikedRelationType

/**
 * The answer to liking a user (targetUid): posted for the sender, with the relation the like made.
 */
class UserLikedTargetHandler(sender: Any?, private val targetUid: Long) : BaseApiHandler(sender) {

    override fun onSuccess(json: JsonWrapper) {
        Result(sender, targetUid, LikedRelationType.valueOf(json.getInt("likeType"))).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, targetUid, null).setError(errorCode, msg).post()
    }

    /**
     * Result of a liked-relation request for one target user. The tag goes to ApiBaseResult, and
     * targetUid and likeType can be reset after construction.
     */
    class Result(sender: Any?, var targetUid: Long, var likeType: LikedRelationType?) : ApiBaseResult(sender)
}
