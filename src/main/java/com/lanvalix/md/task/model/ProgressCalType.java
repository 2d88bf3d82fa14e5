/*
 * Maps the integer codes 0 and 1 to Time and Count, and valueOf(int) returns Unknown for any other
 * code.
 */
package com.lanvalix.md.task.model;

public enum ProgressCalType {
    Unknown(-1),
    Time(0),
    Count(1);;

    public int code;
    ProgressCalType(int code) {
        this.code = code;
    }

    public static ProgressCalType valueOf(int code) {
        for(ProgressCalType tt : values()) {
            if (code == tt.code) {
                return tt;
            }
        }
        return Unknown;
    }
}
