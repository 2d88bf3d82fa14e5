package com.lanvalix.md.dialog;

import androidx.appcompat.app.AlertDialog;

import base.widget.activity.BaseActivity;

import com.lanvalix.md.dialog.utils.DialogWhich;

/**
 * The app's alert dialogs. Each reports the button that closed it to its screen's
 * onDialogResult, with the request code it was shown with.
 */
public class DialogHelper {

    private static final int DIALOG_CONTENT = 0;

    /** A message with an OK button. */
    public static void showContent(BaseActivity activity, String content) {
        showAlert(activity, DIALOG_CONTENT, content, true);
    }

    static void showAlert(final BaseActivity activity, final int requestCode, String content, boolean cancelable) {
        new AlertDialog.Builder(activity)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> activity.onDialogResult(requestCode, DialogWhich.DIALOG_POSITIVE, null))
                .setOnCancelListener(dialog -> activity.onDialogResult(requestCode, DialogWhich.DIALOG_CANCEL, null))
                .show();
    }
}
