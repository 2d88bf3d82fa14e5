package com.lanvalix.md.dialog.utils;

/**
 * What the user picked in an option dialog: the option's position, its action id, and the object
 * the dialog was shown with.
 */
public class DialogResult {

    private final int which;
    private final int actionId;
    private final Object extra;

    public DialogResult(int which, int actionId, Object extra) {
        this.which = which;
        this.actionId = actionId;
        this.extra = extra;
    }

    public int getWhich() {
        return which;
    }

    public int getActionId() {
        return actionId;
    }

    public Object getExtra() {
        return extra;
    }
}
