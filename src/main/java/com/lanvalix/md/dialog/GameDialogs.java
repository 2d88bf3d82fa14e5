/*
 * Shows the games' notice as a plain alert with only an OK button, or nothing when there is no
 * live activity.
 */
package com.lanvalix.md.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.zalmerio.android.R;

/** The game room's dialogs. */
public class GameDialogs {

    /** The games' notice to the player. */
    public static void showGameNotice(Activity activity) {
        // A finishing activity can no longer host a new dialog window, so the notice is dropped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.string_game_notice)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
