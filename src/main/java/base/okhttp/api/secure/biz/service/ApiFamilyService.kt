package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.CommonResultHandler
import base.okhttp.api.secure.biz.handler.FamilyApplyJoinHandler
import base.okhttp.api.secure.biz.handler.FamilyBgResourcelHandler
import base.okhttp.api.secure.biz.handler.FamilyApplyListHandler
import base.okhttp.api.secure.biz.handler.FamilyApplyListProcessHandler
import base.okhttp.api.secure.biz.handler.FamilyChangeAvatarHandler
import base.okhttp.api.secure.biz.handler.FamilyDetailHandler
import base.okhttp.api.secure.biz.handler.FamilyMemberOperateHandler
import base.okhttp.api.secure.biz.handler.FamilyMemberInviteHandler
import base.okhttp.api.secure.biz.handler.FamilyMemberListHandler
import base.okhttp.api.secure.biz.handler.FamilyMemberRemoveHandler
import base.okhttp.api.secure.biz.handler.FamilyMemberRemoveSearchListHandler
import base.okhttp.api.secure.biz.handler.FamilyOperateAdminHandler
import base.okhttp.api.secure.biz.handler.FamilyRankListHandler
import base.okhttp.api.secure.biz.handler.FamilyMyPointsDescHandler
import base.okhttp.api.secure.biz.handler.FamilyPointsDistributeAddMemberHandler
import base.okhttp.api.secure.biz.handler.FamilyPointsDistributeDetailHandler
import base.okhttp.api.secure.biz.handler.FamilyPointsExchangeHandler
import base.okhttp.api.secure.biz.handler.FamilyPointsRebateDetailHandler
import base.syncbox.model.family.FamilyMember

/**
 * The family requests; each handler posts its result for the sender.
 */
object ApiFamilyService {
    /** Making a member an admin, or taking it back. */
    enum class FamilyAdminOperate(val value: Int) {
        ADD(1),
        REMOVE(2)
    }

    /** What a member does about the family: takes or refuses its invite (the chat's invite message msgId), or leaves it. */
    enum class FamilyMemberOpType(val value: Int) {
        AGREE(1),
        REJECT(2),
        QUIT(3)
    }

    /** The family's detail for the user; reportNotInFamily: forget the user's family when he is not in this one. */
    @JvmStatic
    fun getFamilyDetail(sender: Any?, familyId: Int, reportNotInFamily: Boolean) {
        ApiBizService.request(FamilyDetailHandler(sender, familyId, reportNotInFamily)) { it.familyDetail(familyId) }
    }

    // 家族群聊: the family's group chat
    @JvmStatic
    fun getFamilyGroupChat(sender: Any?, groupChatId: Long) {
        ApiBizService.request(CommonResultHandler(sender)) { it.familyGroupChat(groupChatId) }
    }

    // 同意/拒绝邀请、退出家族: inviteUid, msgId name the invite (0 when leaving)
    @JvmStatic
    fun operateFamilyMember(sender: Any?, familyId: Int, opType: FamilyMemberOpType, inviteUid: Long, msgId: Long) {
        ApiBizService.request(FamilyMemberOperateHandler(sender, familyId, opType, msgId)) {
            it.familyMemberOperate(familyId, opType.value, inviteUid)
        }
    }

    // 申请加入家族
    @JvmStatic
    fun applyJoinFamily(sender: Any?, familyId: Int, ownerUid: Long) {
        ApiBizService.request(FamilyApplyJoinHandler(sender, familyId)) {
            it.familyApplyJoin(familyId, ownerUid)
        }
    }

    // 加入申请列表, pages from 1
    @JvmStatic
    fun getApplyList(sender: Any?, familyId: Int, page: Int) {
        ApiBizService.request(FamilyApplyListHandler(sender)) { it.familyApplyList(familyId, page) }
    }

    // 处理加入申请: action 2 accepts, 3 refuses
    @JvmStatic
    fun handleApply(sender: Any?, position: Int, familyId: Int, uid: Long, action: Int) {
        ApiBizService.request(FamilyApplyListProcessHandler(sender, position)) {
            it.familyApplyHandle(familyId, uid, action)
        }
    }

    @JvmStatic
    fun changeFamilyAvatar(sender: Any?, familyId: Int, ownerUid: Long, familyName: String?, avatarUrl: String?) {
        ApiBizService.request(FamilyChangeAvatarHandler(sender)) {
            it.familyChangeAvatar(familyId, ownerUid, familyName, avatarUrl)
        }
    }

    @JvmStatic
    fun requestMyPointsDesc(sender: Any?, familyId: Int) {
        ApiBizService.request(FamilyMyPointsDescHandler(sender)) {
            it.familyMyPoints(familyId)
        }
    }

    @JvmStatic
    fun requestPointsDistributeDetail(sender: Any?, familyId: Int) {
        ApiBizService.request(FamilyPointsDistributeDetailHandler(sender)) {
            it.familyPointsDistributeDetail(familyId)
        }
    }

    // 分配积分: payload is FamilyPointsPayloadBuilder's
    @JvmStatic
    fun distributePoints(sender: Any?, payload: String?) {
        ApiBizService.request(CommonResultHandler(sender)) { it.familyPointsDistribute(payload) }
    }

    /** The family's points and rebate for the user (FamilyPointsRebateDetailHandler). */
    @JvmStatic
    fun getPointsRebateDetail(sender: Any?, familyId: Int) {
        ApiBizService.request(FamilyPointsRebateDetailHandler(sender)) {
            it.familyPointsRebate(familyId)
        }
    }

    // 积分兑换金币
    @JvmStatic
    fun requestPointsExchange(sender: Any?, familyId: Int, points: Long) {
        ApiBizService.request(FamilyPointsExchangeHandler(sender)) {
            it.familyPointsExchange(familyId, points)
        }
    }

    // 家族背景图
    @JvmStatic
    fun loadFamilyBgResource(sender: Any?) {
        ApiBizService.request(FamilyBgResourcelHandler(sender)) { it.familyBgResources() }
    }

    // 邀请成员
    @JvmStatic
    fun inviteMember(sender: Any?, familyId: Int, targetUid: Long) {
        ApiBizService.request(FamilyMemberInviteHandler(sender, familyId, targetUid)) {
            it.familyInvite(familyId, targetUid)
        }
    }

    // 成员列表, pages from 1: the first page by role (owner, admins, members), the later ones members only
    @JvmStatic
    fun getFamilyMembers(sender: Any?, familyId: Int, page: Int) {
        ApiBizService.request(FamilyMemberListHandler(sender, familyId, page)) { it.familyMembers(familyId, page) }
    }

    // 家族排行榜: the members by the score of firstLevelType (FamilyRankFirstLevelType) over tagType's time (FamilyRankTagType), pages from 1
    @JvmStatic
    fun getFamilyRankList(sender: Any?, firstLevelType: Int, tagType: Int, familyId: Int, page: Int) {
        ApiBizService.request(FamilyRankListHandler(sender)) { it.familyRankList(familyId, firstLevelType, tagType, page) }
    }

    // 移除成员
    @JvmStatic
    fun removeFamilyMembers(sender: Any?, familyId: Int, targetUids: Set<Long>?) {
        ApiBizService.request(FamilyMemberRemoveHandler(sender, familyId, targetUids)) {
            it.familyMembersRemove(familyId, targetUids.orEmpty().joinToString(","))
        }
    }

    // 设置/取消管理员: only the owner does it
    @JvmStatic
    fun operateFamilyAdmin(sender: Any?, familyId: Int, targetUid: Long, operate: FamilyAdminOperate, member: FamilyMember) {
        ApiBizService.request(FamilyOperateAdminHandler(sender, familyId, targetUid, operate, member)) {
            it.familyOperateAdmin(familyId, targetUid, operate.value)
        }
    }

    // 搜索成员 (by name or uid), pages from 1
    @JvmStatic
    fun searchFamilyMembers(sender: Any?, page: Int, familyId: Int, keyword: String?) {
        ApiBizService.request(FamilyMemberRemoveSearchListHandler(sender, familyId, page)) {
            it.familyMembersSearch(familyId, page, keyword)
        }
    }

    // 可分配积分的成员: a page (from 1), only those whose name or uid matches search when there is one; returns the search's id
    private var lastSearchId = 0L

    @JvmStatic
    fun getDistributeMembers(sender: Any?, familyId: Int, search: String?, page: Int): Long {
        val searchId = synchronized(this) { ++lastSearchId }
        ApiBizService.request(FamilyPointsDistributeAddMemberHandler(sender, searchId, !search.isNullOrEmpty(), page)) {
            it.familyDistributeMembers(familyId, search, page)
        }
        return searchId
    }

    // 自动通过加入申请: 1 on, 0 off
    @JvmStatic
    fun setFamilyAutoJoin(sender: Any?, familyId: Int, autoJoin: Int) {
        ApiBizService.request(CommonResultHandler(sender)) { it.familyAutoJoin(familyId, autoJoin) }
    }

    // 加入家族的最低等级
    @JvmStatic
    fun setFamilyLevel(sender: Any?, familyId: Int, level: Int) {
        ApiBizService.request(CommonResultHandler(sender)) { it.familyJoinLevel(familyId, level) }
    }

    // 家族背景: a preset's id or an uploaded picture's
    @JvmStatic
    fun setFamilyBackground(sender: Any?, familyId: Int, background: String?) {
        ApiBizService.request(CommonResultHandler(sender)) { it.familyBackground(familyId, background) }
    }

    // 家族描述
    @JvmStatic
    fun setFamilyDesc(sender: Any?, familyId: Int, desc: String?) {
        ApiBizService.request(CommonResultHandler(sender)) { it.familyDesc(familyId, desc) }
    }
}
