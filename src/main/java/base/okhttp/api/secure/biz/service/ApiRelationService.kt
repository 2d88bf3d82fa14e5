package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.RelationModifyHandler
import base.okhttp.api.secure.biz.handler.UserContactHandler
import base.sys.relation.RelationOp
import base.sys.stat.bigdata.FollowSourceType
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.lanvalix.data.user.event.MDDataUserType

/**
 * Following, unfollowing, blocking and unblocking a user; RelationModifyHandler posts the answer for
 * the sender.
 */
object ApiRelationService {
    @JvmStatic
    fun modifyRelation(sender: Any?, targetUid: Long, relationOp: RelationOp) {
        modifyRelation(sender, targetUid, relationOp, FollowSourceType.UNKNOWN)
    }

    /** Follows the user from where the source says; false (nothing sent) for no user or oneself. */
    @JvmStatic
    fun followUser(sender: Any?, targetUid: Long, source: FollowSourceType): Boolean {
        if (targetUid == 0L || ProfileSourceHelper.isMe(targetUid)) {
            return false
        }
        modifyRelation(sender, targetUid, RelationOp.FOLLOW_ADD, source)
        return true
    }

    private fun modifyRelation(sender: Any?, targetUid: Long, relationOp: RelationOp, source: FollowSourceType) {
        ApiBizService.request(RelationModifyHandler(sender, targetUid, relationOp, source)) {
            it.relationModify(targetUid, relationOp.name)
        }
    }

    /** A page (from 1) of size of the user's contacts of relationType (RelationType, such as FRIEND); dataType names the list asked for. */
    @JvmStatic
    fun getRelationUsers(sender: Any?, relationType: Int, dataType: MDDataUserType, page: Int, size: Int) {
        ApiBizService.request(UserContactHandler(sender, page)) { it.relationUsers(relationType, page, size) }
    }

    /** Posted when the signed-in user's relation counts (RelationPrefs) have changed. */
    class RelationCountUpdate
}
