package com.lanvalix.data.user.model;

/**
 * What the account may do, as the server keeps it: NORMAL, LIMITED (some features closed) or
 * BANNED.
 */
public enum UserStatus {
    NORMAL(0),
    LIMITED(1),
    BANNED(2);

    private final int value;

    UserStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * An unknown value counts as NORMAL.
     */
    public static UserStatus valueOf(int value) {
        for (UserStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return NORMAL;
    }

    /** True for a banned account's status value. */
    public static boolean isBan(int value) {
        return valueOf(value) == BANNED;
    }
}
