package base.okhttp.api.secure.biz.parser

import base.common.json.JsonWrapper
import base.syncbox.model.family.FamilyMember
import base.syncbox.model.family.FamilyRole

/**
 * Reads families' answers: the member lists.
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
}
