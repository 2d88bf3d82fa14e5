package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import base.sys.relation.RelationHelper
import base.sys.relation.RelationOp
import base.sys.stat.bigdata.FollowSourceType
import com.lanvalix.model.po.RelationPO
import com.lanvalix.model.store.RelationStore
import com.lanvalix.model.store.RelationType

/**
 * The answer to a relation change (follow, block...) with targetUid: kept in the relation table and
 * posted for the sender.
 */
class RelationModifyHandler(
    sender: Any?, private val targetUid: Long, private val relationOp: RelationOp,
    private val followSourceType: FollowSourceType = FollowSourceType.UNKNOWN
) : BaseApiHandler(sender) {

    override fun onSuccess(json: JsonWrapper) {
        RelationHelper.onRelationModified(targetUid, relationOp)
        // the relation table keeps whom the user follows (FAVORITE); an unfollow or block leaves no relation (0)
        if (relationOp != RelationOp.BLOCK_REMOVE) {
            val type = if (relationOp == RelationOp.FOLLOW_ADD) RelationType.FAVORITE.value() else 0
            RelationStore.INSTANCE.insertRelationPO(listOf(RelationPO(targetUid, type)))
        }
        Result(sender, targetUid, relationOp, followSourceType).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, targetUid, relationOp, followSourceType).setError(errorCode, msg).post()
    }

    class Result(sender: Any?, val targetUid: Long, val relationOp: RelationOp, val followSourceType: FollowSourceType) :
        ApiBaseResult(sender)
}
