/*
 * Parses one page of family members. For listType 1 it splits them by role into a master, admins
 * and ordinary members; any other listType returns every parsed member in the members list, with
 * no master and no admins. For listType 1 it also updates FamilyMemberCache under the current
 * account id, removing the master's uid and saving the admin uids. The Result echoes familyId and
 * listType, the latter in its page field.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.FamilyParser
import base.okhttp.utils.ApiBaseResult
import base.syncbox.model.family.FamilyMember
import base.syncbox.model.family.FamilyRole
import com.lanvalix.cache.family.FamilyMemberCache
import com.lanvalix.data.user.account.FamilyStore

class FamilyMemberListHandler(sender: Any?, private var familyId: Int, private var listType: Int) : BaseApiHandler(sender) {

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, null, listType, 0, familyId, null, null, null).setError(errorCode, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val familyMembers = FamilyParser.parseMembers(json.getJsonNode("data"))
        val pageCount = json.getInt("count")
        // Member count text: for example, num 12 and maxNum 50 give "12/50".
        val num = json.getInt("num").toString() + "/" + json.getInt("maxNum")
        val admins = ArrayList<FamilyMember>()
        val members = ArrayList<FamilyMember>()
        var master: FamilyMember? = null
        if (listType == 1) {
            // A LinkedHashSet keeps admin uids in response order and drops a repeated uid.
            val adminIds = LinkedHashSet<String>()
            // An account id of 0 skips both cache writes; the split lists are still posted.
            val currentUid = FamilyStore.getAccountId()
            for (familyMember in familyMembers) {
                when (familyMember.familyRole) {
                    FamilyRole.MASTER -> {
                        if (currentUid != 0L) {
                            FamilyMemberCache.removeMember(currentUid, familyMember.uid)
                        }
                        // If several entries have the MASTER role, the last one is kept.
                        master = familyMember
                    }
                    FamilyRole.ADMIN -> {
                        admins.add(familyMember)
                        adminIds.add(familyMember.uid.toString())
                    }
                    FamilyRole.MEMBER -> members.add(familyMember)
                    else -> {}
                }
            }
            if (currentUid != 0L) {
                FamilyMemberCache.saveAdminIds(currentUid, adminIds)
            }
        } else {
            members.addAll(familyMembers)
        }

        Result(sender, num, listType, pageCount, familyId, master, admins, members).post()
    }

    class Result(sender: Any?, var num: String?, var page: Int, var pageCount: Int, var familyId: Int,
                 var familyMaster: FamilyMember?, var familyAdmins: List<FamilyMember>?,
                 var familyMembers: List<FamilyMember>?) : ApiBaseResult(sender)
}
