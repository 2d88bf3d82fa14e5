/*
 * Maps withdrawal status codes 1 to 5 to named states and back.
 */
package com.lanvalix.md.income.model;

// 提现状态
public enum DrawCashStatusType {
    record(1),//已记录
    transferring(2),//转账中
    finish(3),//成功
    invalid(4),//无效
    transfer_failed(5);//转账失败

    private final int code;

    private DrawCashStatusType(int code) {
        this.code = code;
    }

    public int value() {
        return this.code;
    }

    /**
     * Linear search over values() by code; this int overload sits beside the enum's built-in
     * valueOf(String).
     */
    public static DrawCashStatusType valueOf(int value) {
        DrawCashStatusType[] types = values();
        int count = types.length;

        for(int index = 0; index < count; ++index) {
            DrawCashStatusType type = types[index];
            if(value == type.value()) {
                return type;
            }
        }
        // Any unmatched code, such as 0 or 6, falls back to transfer_failed.
        return DrawCashStatusType.transfer_failed;
    }
}
