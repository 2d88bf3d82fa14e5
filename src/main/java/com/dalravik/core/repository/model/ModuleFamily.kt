/*
 * Holds a family's id, name, avatar, level and group id, and converts them to the UserFamily model
 * of the user data layer.
 */
package com.dalravik.core.repository.model

import com.lanvalix.data.user.model.UserFamily

data class ModuleFamily(
    val familyId: Int,
    val familyName: String,
    val familyAvatar: String = "",
    val familyLevel: Int,
    val familyGroupId: Long = 0
) {
    /**
     * Passes the five fields to UserFamily by position in declaration order, so they must stay in
     * step with that constructor's parameter order.
     */
    fun toUserFamily(): UserFamily {
        return UserFamily(familyId, familyName, familyAvatar, familyLevel, familyGroupId)
    }

    override fun toString(): String {
        return "PTModuleFamily(familyId=$familyId, familyName=$familyName, familyAvatar=$familyAvatar, familyLevel=$familyLevel, familyGroupId=$familyGroupId)"
    }

}
