package com.lanvalix.md.dialog;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.live.service.sdk.LiveServiceInit;
import com.lanvalix.md.dialog.extend.AlertDialogRateAppActivity;
import com.lanvalix.md.dialog.utils.DialogResult;

import base.widget.activity.BaseActivity;

/**
 * The streaming settings' option dialogs.
 */
public final class SettingDialogs {

    /** Request code of the capture frame rate dialog. */
    public static final int DIALOG_VIDEO_FRAME_RATE = 770;

    /** The frame rates the rooms publish at: fluent and high definition (LiveStreamManager). */
    private static final int[] FRAME_RATES = {15, 25};

    private SettingDialogs() {
    }

    /**
     * The capture frame rate: a pick sets it and reports its position and rate; closing the dialog
     * without a pick reports position -1.
     */
    public static void show(final BaseActivity activity) {
        CharSequence[] items = new CharSequence[FRAME_RATES.length];
        for (int i = 0; i < FRAME_RATES.length; i++) {
            items[i] = FRAME_RATES[i] + " fps";
        }
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    LiveServiceInit.setVideoFps(FRAME_RATES[which]);
                    activity.onDialogResult(DIALOG_VIDEO_FRAME_RATE, new DialogResult(which, FRAME_RATES[which], null));
                })
                .setOnCancelListener(dialog -> activity.onDialogResult(DIALOG_VIDEO_FRAME_RATE, new DialogResult(-1, 0, null)))
                .show();
    }

    /** Asks the user to rate the app. */
    public static void showRateDialog(BaseActivity activity) {
        activity.startActivity(new Intent(activity, AlertDialogRateAppActivity.class));
    }
}
