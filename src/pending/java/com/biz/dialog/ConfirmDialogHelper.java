/*
 * Shows a fixed confirmation dialog built from string resources and maps its button clicks for two
 * dialog ids. It extends AlertDialogHelper only to reuse its static builders and styling helpers.
 */
package com.biz.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.resources.ColorRes;
import app.resources.NobleResIds;

import base.sys.utils.TextUtils2;
import base.widget.activity.BaseActivity;

import core.common.config.AppBrand;

import com.lanvalix.md.dialog.utils.DialogWhich;

public class ConfirmDialogHelper extends AlertDialogHelper {

    public static void showConfirmDialog(BaseActivity activity, int dialogId) {
        String title = TextUtils2.getString(NobleResIds.confirmTitle);
        String message = TextUtils2.getString(NobleResIds.confirmMessage);
        String okButton = TextUtils2.getString(NobleResIds.confirmPositive);
        String cancelButton = TextUtils2.getString(NobleResIds.confirmNegative);

        AlertDialog dialog = createAlertDialog(activity, title, message, okButton,
                cancelButton, dialogId);

        int messageColor;
        if(AppBrand.INSTANCE.isNightMode()){
            messageColor = ColorRes.darkButtonColor;
        }else{
            messageColor = ColorRes.lightButtonColor;
        }

        // Replaces the default button color that createAlertDialog already applied, choosing the
        // dark or light variant by night mode. If the dialog was not shown, the buttons are null
        // and nothing changes.
        setButtonTextColor(dialog, -2, messageColor);
        setButtonTextColor(dialog, -1, messageColor);
    }

    /**
     * Returns true only for a positive click on 1002 or a negative click on 1003. The opposite
     * button finishes the activity and returns false, as does any other id or button.
     */
    public static boolean handleConfirmClick(int dialogId, DialogWhich which, Activity activity) {
        boolean handled = false;
        if (1002 == dialogId) {
            if (DialogWhich.DIALOG_POSITIVE == which) {
                handled = true;
            } else if (DialogWhich.DIALOG_NEGATIVE == which) {
                activity.finish();
            }
        } else if (1003 == dialogId) {
            if (DialogWhich.DIALOG_POSITIVE == which) {
                activity.finish();
            } else if (DialogWhich.DIALOG_NEGATIVE == which) {
                handled = true;
            }
        }
        return handled;
    }
}
