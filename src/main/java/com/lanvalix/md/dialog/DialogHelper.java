package com.lanvalix.md.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import base.syncbox.model.live.msg.LiveMsgEntity;
import base.widget.activity.BaseActivity;

import com.live.common.ui.adapter.MsgListAdapter;

import com.lanvalix.md.dialog.utils.DialogWhich;
import com.zalmerio.android.R;

/**
 * The app's alert dialogs. Each reports the button that closed it to its screen's
 * onDialogResult, with the request code it was shown with.
 */
public class DialogHelper {

    private static final int DIALOG_CONTENT = 0;
    private static final int DIALOG_DISCARD = 456;
    private static final int DIALOG_PERMISSION = 422;
    private static final int DIALOG_PK_PUNISH = 457;
    private static final int DIALOG_PK_LIMIT = 458;

    /** A message with an OK button. */
    public static void showContent(BaseActivity activity, String content) {
        showAlert(activity, DIALOG_CONTENT, content, true, false);
    }

    /** Asks for the permission to show over other apps; OK comes back as request 422. */
    public static void showPermissionDialog(BaseActivity activity) {
        showAlert(activity, DIALOG_PERMISSION, activity.getString(R.string.string_overlay_permission_tip), true, true);
    }

    /** Asks whether to leave a screen and lose its unsaved edits. */
    public static void showDiscardConfirm(BaseActivity activity) {
        showAlert(activity, DIALOG_DISCARD, activity.getString(R.string.string_discard_confirm), true, true);
    }

    /** The presenter asked to invite a viewer while the PK's punishment runs. */
    public static void showPkPunishDialog(BaseActivity activity) {
        showAlert(activity, DIALOG_PK_PUNISH, activity.getString(R.string.string_pk_punish_no_invite), true, false);
    }

    /** The presenter reached the day's limit of PKs (the server's 2032). */
    public static void showLimitDialog(BaseActivity activity) {
        showAlert(activity, DIALOG_PK_LIMIT, activity.getString(R.string.string_pk_limit_tip), true, false);
    }

    /** A long press on a room message: its text can be copied. */
    public static void showMsgLongClickDialog(final BaseActivity activity, final LiveMsgEntity msg) {
        if (msg == null) return;
        final String text = MsgListAdapter.rowText(msg);
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{activity.getString(R.string.string_msg_copy)}, (dialog, which) -> {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("live_msg", text));
                })
                .show();
    }

    static void showAlert(final BaseActivity activity, final int requestCode, String content, boolean cancelable, boolean withCancelButton) {
        showAlert(activity, requestCode, content, cancelable, withCancelButton, null);
    }

    /** The tag comes back with the button to the screen's onDialogResult. */
    static void showAlert(final BaseActivity activity, final int requestCode, String content, boolean cancelable,
                          boolean withCancelButton, final String tag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> activity.onDialogResult(requestCode, DialogWhich.DIALOG_POSITIVE, tag))
                .setOnCancelListener(dialog -> activity.onDialogResult(requestCode, DialogWhich.DIALOG_CANCEL, tag));
        if (withCancelButton) {
            builder.setNegativeButton(android.R.string.cancel,
                    (dialog, which) -> activity.onDialogResult(requestCode, DialogWhich.DIALOG_NEGATIVE, tag));
        }
        builder.show();
    }
}
