/*
 * Integer-coded goods kinds; valueOf(int) scans the constants in order and returns
 * UnknownGoodsType (0) when no constant has the given code.
 */
package com.lanvalix.md.pay.model;

public enum GoodsType {
    UnknownGoodsType(0),
    MicoCoin(1),
    Vip(2),
    ;

    public int value;

    GoodsType(int value) {
        this.value = value;
    }

    public static GoodsType valueOf(int payType) {
        for (GoodsType st : GoodsType.values()) {
            if (payType == st.value) {
                return st;
            }
        }
        return UnknownGoodsType;
    }
}
