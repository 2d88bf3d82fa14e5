package com.lanvalix.core.store.pref

import base.common.json.JsonWrapper
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo
import libx.android.kvdb.mmkv.BaseMkv

/**
 * The user's family settings kept on the device: the room-entry effect (join privilege) chosen,
 * as the server's "join" node.
 */
object FamilyStore : BaseMkv("FamilyStore") {
    private const val JOIN_INFO = "JOIN_INFO"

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
}
