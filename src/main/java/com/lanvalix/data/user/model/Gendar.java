/*
 * Maps integer gender codes to constants and back.
 */
package com.lanvalix.data.user.model;

public enum Gendar {

    All(3),

    Female(1),

    Male(2),

    UNKNOWN(0);

    private final int code;

    Gendar(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /**
     * Scans every constant in turn; any code other than 0 to 3 falls back to UNKNOWN, e.g. 5 gives
     * UNKNOWN.
     */
    public static Gendar valueOf(int type) {
        Gendar[] values = Gendar.values();
        for (Gendar value : values) {
            if (type == value.code) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
