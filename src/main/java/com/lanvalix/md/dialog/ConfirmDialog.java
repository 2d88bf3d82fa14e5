package com.lanvalix.md.dialog;

import androidx.appcompat.app.AlertDialog;

import base.biz.account.view.ProtectDeviceModel;
import base.widget.activity.BaseActivity;

import com.zalmerio.android.R;

/** Confirmations of the sign-in and account screens; each reports to its screen's onDialogResult. */
public class ConfirmDialog {

    private static final int DIALOG_PASSWORD_ERROR = 739;
    private static final int DIALOG_NOTICE = 740;
    private static final int DIALOG_PROTECT_DEVICE_REMOVE = 738;
    private static final int DIALOG_POINTS_DISTRIBUTE = 445;

    /** After repeated wrong passwords: OK starts the forgotten-password flow. */
    public static void showPasswordErrorDialog(BaseActivity activity) {
        DialogHelper.showAlert(activity, DIALOG_PASSWORD_ERROR, activity.getString(R.string.string_password_error_forgot), true, true);
    }

    /** Asks to confirm leaving; OK runs onConfirm. */
    public static void show(BaseActivity activity, Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.string_av_search_exit_confirm)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Asks before the user leaves his family; onConfirm leaves it. */
    public static void showExitFamily(BaseActivity activity, Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.string_family_exit_confirm)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Asks before the family's points are handed out as typed; the answer comes back as request 445. */
    public static void showPointsDistributeConfirm(BaseActivity activity) {
        DialogHelper.showAlert(activity, DIALOG_POINTS_DISTRIBUTE, activity.getString(R.string.string_family_points_distribute_confirm), true, true);
    }

    /** A notice with an OK only, such as how long the account is banned. */
    public static void show(BaseActivity activity, String content) {
        DialogHelper.showAlert(activity, DIALOG_NOTICE, content, true, false);
    }

    /** Asks to stop trusting a login-protected device; the device id comes back as the result's data. */
    public static void showConfirm(BaseActivity activity, ProtectDeviceModel device) {
        DialogHelper.showAlert(activity, DIALOG_PROTECT_DEVICE_REMOVE,
                activity.getString(R.string.string_remove_device_confirm, device.deviceName), true, true, device.deviceId);
    }

    /** The device id of a remove confirmation's result data. */
    public static String extractDeviceId(String data) {
        return data;
    }
}
