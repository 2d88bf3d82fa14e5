package com.lanvalix.md.dialog;

import base.widget.activity.BaseActivity;

/**
 * The dialog that tells the user the account was signed in on another device.
 */
public class SsoDialogUtils {

    private static final int DIALOG_SSO = 349;

    /** Only its button closes it. */
    public static void show(BaseActivity activity, String content) {
        DialogHelper.showAlert(activity, DIALOG_SSO, content, false, false);
    }
}
