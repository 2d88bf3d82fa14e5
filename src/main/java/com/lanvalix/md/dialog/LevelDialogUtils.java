package com.lanvalix.md.dialog;

import androidx.appcompat.app.AlertDialog;

import base.widget.activity.BaseActivity;

import lib.basement.R;

/**
 * Tells a user that his level is too low for what he tried (limitType: 6 a barrage, 7 a world or
 * text super message, 8 a super message).
 */
public class LevelDialogUtils {

    public static void showLevelLimitDialog(BaseActivity activity, int limitType) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.string_live_level_limit)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
