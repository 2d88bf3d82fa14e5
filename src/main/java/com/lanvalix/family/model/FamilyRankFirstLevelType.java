/*
 * Maps the integer codes of first-level rank categories to constants and back; UNKNOWN, code 0, is
 * the fallback for unmatched codes and, like null, fails isValid.
 */
package com.lanvalix.family.model;

import java.io.Serializable;

public enum FamilyRankFirstLevelType implements Serializable {
    CONTRIBUTE(1), // 贡献
    CONSUME(2), // 消费
    RECEIVE(3), // 受赠
    PAYMENT(4),
    UNKNOWN(0);

    private int type;

    FamilyRankFirstLevelType(int type) {
        this.type = type;
    }

    public static boolean isValid(FamilyRankFirstLevelType  familyRankLevelType) {
        return null != familyRankLevelType && UNKNOWN != familyRankLevelType;
    }

    public int value() {
        return this.type;
    }

    /**
     * Linear scan of values(): valueOf(4) returns PAYMENT, while an unused code such as 9 or -1
     * returns UNKNOWN rather than null or throwing.
     */
    public static FamilyRankFirstLevelType valueOf(int type) {
        FamilyRankFirstLevelType[] types = values();
        FamilyRankFirstLevelType familyRankLevelType;
        for (int i = 0, length = types.length; i < length; i++) {
            familyRankLevelType = types[i];
            if (type == familyRankLevelType.type) {
                return familyRankLevelType;
            }
        }
        return UNKNOWN;
    }

}
