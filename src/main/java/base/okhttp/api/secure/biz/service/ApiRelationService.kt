package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.RelationModifyHandler
import base.sys.relation.RelationOp

/**
 * Following, unfollowing, blocking and unblocking a user; RelationModifyHandler posts the answer for
 * the sender.
 */
object ApiRelationService {
    @JvmStatic
    fun modifyRelation(sender: Any?, targetUid: Long, relationOp: RelationOp) {
        ApiBizService.request(RelationModifyHandler(sender, targetUid, relationOp)) {
            it.relationModify(targetUid, relationOp.name)
        }
    }

    /** Posted when the signed-in user's relation counts (RelationPrefs) have changed. */
    class RelationCountUpdate
}
