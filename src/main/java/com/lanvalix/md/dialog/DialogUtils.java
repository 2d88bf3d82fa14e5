package com.lanvalix.md.dialog;

import base.widget.activity.BaseActivity;

/**
 * The app's dialogs with a fixed request code; each reports to its screen's onDialogResult.
 */
public class DialogUtils {

    private static final int DIALOG_PERMISSION_REFUSE = 316;

    /** Explains permissions that were denied for good: OK opens the settings, cancel gives up. */
    public static void showPermissionRefuseDialog(BaseActivity activity, String content) {
        DialogHelper.showAlert(activity, DIALOG_PERMISSION_REFUSE, content, true, true);
    }
}
