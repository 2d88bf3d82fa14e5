/*
 * Lists noble title ranks with integer codes, checks whether a code is a noble rank, and maps
 * codes to constants.
 */
package com.lanvalix.data.user.model;

import android.util.SparseArray;

public enum Title {

    Unknown(-1),

    Civilians(0),
    //骑士
    Knight(1),
    //男爵
    Baron(2),
    //子爵
    Viscount(3),
    //伯爵
    Earl(4),
    //侯爵
    Marquess(5),
    //公爵
    Duke(6),
    //国王
    King(7);

    public final int code;

    Title(int code) {
        this.code = code;
    }

    /**
     * Only codes 1 to 7 count, so Civilians (0) and Unknown (-1) are not noble.
     */
    public static boolean isNobleValid(int title) {
        return title >= Knight.code && title <= King.code;
    }

    /**
     * Builds a new code-keyed lookup on every call; codes are unique, so each constant has its own
     * slot.
     */
    public static SparseArray<Title> produceValues() {
        SparseArray<Title> values = new SparseArray<>();
        for (Title value : Title.values()) {
            values.put(value.code, value);
        }
        return values;
    }

    /**
     * Codes outside -1 to 7 give Unknown.
     */
    public static Title valueOf(int type) {
        Title[] values = Title.values();
        for (Title value : values) {
            if(type == value.code){
                return value;
            }
        }
        return Unknown;
    }
}
