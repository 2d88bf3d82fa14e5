package com.lanvalix.family.model;

/**
 * 家族类型
 */
public enum FamilyType {
    /**
     * Declaration order sets ordinal(), so reordering these changes their ordinals.
     */
    CREATOR,        // 创建者
    ADMINISTRATOR,  // 管理员
    MEMBER          // 普通成员
}
