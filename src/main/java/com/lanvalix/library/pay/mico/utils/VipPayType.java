package com.lanvalix.library.pay.mico.utils;

import java.io.Serializable;

/**
 * How a VIP package is paid; the server gives it as an int code.
 */
public enum VipPayType implements Serializable {
    GOOGLE(1),
    COIN(2),
    Unknown(0),
    ;

    private final int code;

    VipPayType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    public static VipPayType valueOf(int value) {
        for (VipPayType type : values()) {
            if (value == type.code) {
                return type;
            }
        }
        return Unknown;
    }
}
