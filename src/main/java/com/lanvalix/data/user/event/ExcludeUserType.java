/*
 * Names user relation kinds that an update may be told to skip, and checks one kind against such
 * an exclusion set.
 */
package com.lanvalix.data.user.event;

import base.common.utils.ObjectUtils;

import java.util.HashSet;

/**
 * <p> 排除当前用户对应关系
 */
public enum ExcludeUserType {
    USER_FAMILY,
    USER_PRIVILEGE,
    USER_JOIN;

    /**
     * 判断当前更新类型
     */
    public static boolean canUpdate(final ExcludeUserType updateUserType, final HashSet<ExcludeUserType> excludeUserTypes) {
        // Refuses only when the set is non-empty, the type is non-null and the set contains it; an
        // empty set or a null type always allows the update.
        if (ObjectUtils.isNotEmptyCollection(excludeUserTypes) &&
                ObjectUtils.isNotNull(updateUserType) &&
                excludeUserTypes.contains(updateUserType)) {
            return false;
        }
        return true;
    }

}
