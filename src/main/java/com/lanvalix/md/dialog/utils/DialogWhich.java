package com.lanvalix.md.dialog.utils;

/**
 * Maps dialog button and close outcomes to negative int codes, with Unknown as 0. valueOf(int)
 * does the reverse lookup, and any code that matches nothing yields Unknown.
 */
public enum DialogWhich {

    //negative
    DIALOG_NEGATIVE(-2),
    //positive
    DIALOG_POSITIVE(-1),
    //cancel
    DIALOG_CANCEL(-11),
    //dismiss
    DIALOG_DISMISS(-10),

    Unknown(0);

    //get value
    public int value() {
        return code;
    }

    //get instance by value
    public static DialogWhich valueOf(int value) {
        for (DialogWhich e : values()) {
            if (value == e.code) return e;
        }
        return Unknown;
    }

    private DialogWhich(int code) {
        this.code = code;
    }

    private final int code;
}
