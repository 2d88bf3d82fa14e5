package com.lanvalix.core.store.pref

import base.common.json.JsonWrapper
import core.common.log.Logger
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo
import base.syncbox.model.family.FamilyRole
import libx.android.kvdb.mmkv.BaseMkv

/**
 * The user's family settings kept on the device: the room-entry effect (join privilege) chosen,
 * as the server's "join" node, and the family he is in with his role there.
 */
object FamilyStore : BaseMkv("FamilyStore") {
    private const val JOIN_INFO = "JOIN_INFO"
    private const val FAMILY_ROLE = "FAMILY_ROLE"
    private const val FAMILY_ID = "FAMILY_ID"
    private const val GROUP_CHAT_ID = "GROUP_CHAT_ID"

    /** The family the user is in and its group chat; 0, 0 when he is in none. from names the caller, for the log. */
    @JvmStatic
    fun setFamilyInfo(familyId: Int, groupChatId: Long, from: String) {
        Logger.d("FamilyStore setFamilyInfo:$familyId,$groupChatId from $from")
        if (familyId != getFamilyId()) setFamilyRole(if (familyId == 0) 0 else FamilyRole.MEMBER.value())
        put(FAMILY_ID, familyId.toLong())
        put(GROUP_CHAT_ID, groupChatId)
    }

    /** The user joined the family (its group chat comes with the family's detail). */
    @JvmStatic
    fun joinFamily(familyId: Int) {
        Logger.d("FamilyStore joinFamily:$familyId")
        put(FAMILY_ID, familyId.toLong())
        setFamilyRole(FamilyRole.MEMBER.value())
    }

    @JvmStatic
    fun getFamilyId(): Int = getLong(FAMILY_ID, 0).toInt()

    @JvmStatic
    fun saveJoinInfo(joinNode: JsonWrapper?) {
        put(JOIN_INFO, joinNode?.toString() ?: "")
    }

    /** The chosen entry effect, or null when none was saved. */
    @JvmStatic
    fun getJoinInfo(): PrivilegeJoinInfo? {
        val json = getString(JOIN_INFO, "")
        return if (json.isNullOrEmpty()) null else PrivilegeJoinInfo.toPrivilegeJoinInfo(JsonWrapper(json))
    }

    /** The user's role in their family (FamilyRole's code); 0 while the user is in no family. */
    @JvmStatic
    fun getFamilyRole(): Int = getLong(FAMILY_ROLE, 0L).toInt()

    /** The user's role in his family, as its detail gives it; a family newly entered starts him as a member. */
    @JvmStatic
    fun setFamilyRole(role: Int) = put(FAMILY_ROLE, role.toLong())
}
