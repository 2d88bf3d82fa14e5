package base.okhttp.api.secure.biz.parser

import base.common.json.JsonWrapper
import base.syncbox.model.family.FamilyMember
import base.syncbox.model.family.FamilyRole
import com.lanvalix.family.model.FamilyPointsDistributeMember

/**
 * Reads families' answers: the member lists, the members points can go to.
 */
object FamilyParser {
    @JvmStatic
    fun parseMembers(json: JsonWrapper): List<FamilyMember> = json.getJsonArrayListJson().map {
        FamilyMember().apply {
            uid = it.getLong("uid")
            displayName = it.getString("displayName")
            avatar = it.getString("avatar")
            familyRole = FamilyRole.valueOf(it.getInt("role"))
        }
    }

    /** The members points can go to: {"members": [{uid, contribution}]}. */
    @JvmStatic
    fun parseDistributeMembers(json: JsonWrapper): List<FamilyPointsDistributeMember> =
        json.getJsonNodeList("members").map {
            FamilyPointsDistributeMember(it.getLong("uid")).apply { contribution = it.getLong("contribution") }
        }
}
