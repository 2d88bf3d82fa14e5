/*
 * Classifies a payment for statistics as Google, coins or unknown, with an int code for each.
 */
package com.lanvalix.library.pay.mico.utils;

import base.common.utils.ObjectUtils;

import java.io.Serializable;

public enum VipPayStatType implements Serializable {
    GOOGLE(1),
    COINS(2),
    Unknown(0),
    ;

    public static VipPayStatType parseVipPayStatType(VipPayType vipPayType) {
        // Null maps to Unknown, COIN maps to COINS, and every other pay type maps to GOOGLE.
        if (ObjectUtils.isNotNull(vipPayType)) {
            if (VipPayType.COIN == vipPayType) {
                return COINS;
            }
            return GOOGLE;
        }
        return Unknown;
    }

    private VipPayStatType(int code) {
        this.code = code;
    }

    private final int code;

    public int value() {
        return code;
    }

    public static VipPayStatType valueOf(int value) {
        // Does a linear scan over the constants: for example, 2 gives COINS, while an unmatched
        // code such as 5 gives Unknown.
        VipPayStatType[] array = values();
        for (VipPayStatType type : array) {
            if (value == type.code) {
                return type;
            }
        }

        return Unknown;
    }
}
