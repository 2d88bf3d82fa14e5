/*
 * Reward kinds an award item can carry, each paired with the integer code that award items store
 * in their type field.
 */
package com.lanvalix.md.task.model;

public enum AwardType {
    UnKnown(-1),
    K_Exp(1),
    K_GoldCoin(2),
    K_SilverCoin(3),
    K_SignUpGift(4),
    K_DynamicGift(5),
    K_NormalBarrage(6),
    K_ColorfulBarrage(7),
    K_TheRich(8),
    k_PrivilegeAvatar(9);

    public int code;

    AwardType(int code) {
        this.code = code;
    }

    /**
     * Linear scan of values(); any code with no match, such as 0 or 10, yields UnKnown.
     */
    public static AwardType valueOf(int code) {
        for (AwardType rc : AwardType.values()) {
            if (code == rc.code) {
                return rc;
            }
        }
        return AwardType.UnKnown;
    }
}
