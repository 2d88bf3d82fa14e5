/*
 * Shows a plain alert naming the required level. OK calls onConfirm; Cancel, or dismissing the
 * alert with back or an outside touch, calls onCancel.
 */
package com.live.common.ui.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.zalmerio.android.R;

/**
 * Tells the user that going live needs a higher user level; the callback hears whether he confirmed
 * or cancelled.
 */
public class LiveLevelDialogs {

    public abstract static class LevelLimitCallback {
        protected abstract void onConfirm();

        protected abstract void onCancel();
    }

    public static void show(Activity activity, int level, LevelLimitCallback callback) {
        // A finishing activity can't show a dialog, so nothing shows and the callback is not
        // called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.string_live_level_limit_start, level))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onConfirm())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onCancel())
                .setOnCancelListener(dialog -> callback.onCancel())
                .show();
    }
}
