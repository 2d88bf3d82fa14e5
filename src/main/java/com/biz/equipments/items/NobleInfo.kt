/*
 * Pairs a noble level with a non-null PrivilegeAvatarInfo, which toString embeds through its own
 * toString.
 */
package com.biz.equipments.items

import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo

data class NobleInfo(val level: Int, val privilegeAvatarInfo: PrivilegeAvatarInfo) {

    override fun toString(): String {
        return "EqmNobleInfo(level=$level, privilegeAvatarInfo=$privilegeAvatarInfo)"
    }
}
