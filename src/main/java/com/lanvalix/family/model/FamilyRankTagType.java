/*
 * Maps integer codes for rank periods to constants and back, treating null and UNKNOWN, code 0, as
 * invalid.
 */
package com.lanvalix.family.model;

import java.io.Serializable;

/**
 * 统计相关常量定义
 */
public enum FamilyRankTagType implements Serializable {
    DAILY(1),
    WEEKLY(2),
    MONTHLY(3),
    TOTAL(4),
    UNKNOWN(0);

    private int type;

    FamilyRankTagType(int type) {
        this.type = type;
    }

    public static boolean isValid(FamilyRankTagType familyRankTagType) {
        return null != familyRankTagType && UNKNOWN != familyRankTagType;
    }

    public int value() {
        return this.type;
    }

    /**
     * Scans values() for a matching code: valueOf(3) gives MONTHLY, and any code outside 0 to 4
     * falls back to UNKNOWN instead of null.
     */
    public static FamilyRankTagType valueOf(int type) {
        FamilyRankTagType[] types = values();
        FamilyRankTagType familyRankTagType;
        for (int i = 0, length = types.length; i < length; i++) {
            familyRankTagType = types[i];
            if (type == familyRankTagType.type) {
                return familyRankTagType;
            }
        }
        return UNKNOWN;
    }

}
