/*
 * Pairs a user's role, as a PTOperatorType from the party proto, with the forbidTalkEndMs value.
 */
package com.dalravik.core.repository.model

import proto.party.PartyCommon.PTOperatorType

data class ModuleUserConfig(
    val roleType: PTOperatorType,
    val forbidTalkEndMs: Long
) {
    override fun toString(): String {
        return "PTModuleUserConfig(roleType=$roleType, forbidTalkEndMs=$forbidTalkEndMs)"
    }

    companion object
}
