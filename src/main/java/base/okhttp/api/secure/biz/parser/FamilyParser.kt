/*
 * Reads the family answers into models: member lists, one family's detail and the members points
 * can be given to. The family role is always mapped from its number through FamilyRole.valueOf.
 */
package base.okhttp.api.secure.biz.parser

import base.common.json.JsonWrapper
import base.syncbox.model.family.FamilyDetail
import base.syncbox.model.family.FamilyMember
import base.syncbox.model.family.FamilyRole
import com.lanvalix.family.model.FamilyPointsDistributeMember

/**
 * Reads families' answers: the member lists, the members points can go to.
 */
object FamilyParser {
    /**
     * Members come from the answer's top-level array, not from a named key, so this expects the
     * array itself.
     */
    @JvmStatic
    fun parseMembers(json: JsonWrapper): List<FamilyMember> = json.getJsonArrayListJson().map {
        FamilyMember().apply {
            uid = it.getLong("uid")
            displayName = it.getString("displayName")
            avatar = it.getString("avatar")
            familyRole = FamilyRole.valueOf(it.getInt("role"))
        }
    }

    /** A family's detail for the user asking; null without a family id. */
    @JvmStatic
    fun parseDetail(json: JsonWrapper): FamilyDetail? {
        // A familyId of 0 means the answer names no family, for example when the asking user is in
        // none, and the result is null instead of an empty detail.
        if (json.getInt("familyId") == 0) {
            return null
        }
        return FamilyDetail().apply {
            familyId = json.getInt("familyId")
            familyName = json.getString("familyName")
            familyAvatar = json.getString("familyAvatar")
            familyBackground = json.getString("familyBackground")
            familyDeclaration = json.getString("familyDeclaration")
            familyLevel = json.getInt("familyLevel")
            familyNextLevel = json.getInt("familyNextLevel")
            familyLevelScore = json.getLong("familyLevelScore")
            familyCurrentLevelScore = json.getLong("familyCurrentLevelScore")
            familyNextLevelScore = json.getLong("familyNextLevelScore")
            // The asking user's role in this family, as a number mapped to FamilyRole.
            familyRole = FamilyRole.valueOf(json.getInt("familyRole"))
            isInThisFamily = json.getBoolean("isInThisFamily")
            hasApplyJoin = json.getBoolean("hasApplyJoin")
            groupChatId = json.getLong("groupChatId")
            ownerUid = json.getLong("ownerUid")
            ownerName = json.getString("ownerName")
            familyActivityFid = json.getString("familyActivityFid")
            familyActivityLink = json.getString("familyActivityLink")
            rulesPage = json.getString("rulesPage")
            // A plain list of avatar strings rather than nested objects.
            avatarList = json.getStringList("avatarList")
            joinType = json.getInt("joinType")
        }
    }

    /** The members points can go to: {"members": [{uid, contribution, displayName, avatar}]}. */
    @JvmStatic
    fun parseDistributeMembers(json: JsonWrapper): List<FamilyPointsDistributeMember> =
        json.getJsonNodeList("members").map {
            // The uid goes through the constructor; contribution, name and avatar are set on the
            // new object afterwards.
            FamilyPointsDistributeMember(it.getLong("uid")).apply {
                contribution = it.getLong("contribution")
                displayName = it["displayName"]
                avatar = it["avatar"]
            }
        }
}
