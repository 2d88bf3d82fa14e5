/*
 * Maps integer channel codes to named constants; valueOf(int) returns the matching constant, or
 * UNKNOWN (-1) for any other code.
 */
package com.lanvalix.md.pay.model;

public enum ChannelType {
    UNKNOWN(-1),
    ChannelDefault(0), // 渠道默认
    ChannelNoJump(1), // 渠道不跳转
    ;

    public int value;

    ChannelType(int value) {
        this.value = value;
    }

    public static ChannelType valueOf(int channelType) {
        for (ChannelType st : ChannelType.values()) {
            if (channelType == st.value) {
                return st;
            }
        }

        return UNKNOWN;
    }
}
