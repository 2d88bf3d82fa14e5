package com.lanvalix.cache.family

import libx.android.kvdb.mmkv.BaseMkv

/**
 * The admins of the family a user last listed, kept on the device for that user.
 */
object FamilyMemberCache : BaseMkv("FamilyMemberCache") {
    private fun key(uid: Long) = "ADMIN_IDS_$uid"

    /** The family's admins as the user's member list showed them. */
    @JvmStatic
    fun saveAdminIds(uid: Long, adminIds: Set<String>) {
        put(key(uid), adminIds.joinToString(","))
    }

    /** Takes memberUid out of the admins kept for the user. */
    @JvmStatic
    fun removeMember(uid: Long, memberUid: Long) {
        val ids = getString(key(uid), "").split(",").filter { it.isNotEmpty() && it != memberUid.toString() }
        put(key(uid), ids.joinToString(","))
    }
}
