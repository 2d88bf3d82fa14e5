package com.live.guardian;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.live.guardian.model.GuardianMember;
import com.zalmerio.android.R;

import java.util.List;

/**
 * Upgrading the user's guard of the presenter (uin) from its level: the dialog asks for the next
 * level, and tells its callback once it closes. The upgrade's price and request are not in the
 * tree or the stand-in, so an answer only closes it.
 */
public class GuardianUpgradeDialog {

    public interface DismissCallback {
        void onDismiss();
    }

    private final AlertDialog dialog;

    private GuardianUpgradeDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static GuardianUpgradeDialog create(Activity activity, List<GuardianMember> guardians, int level, long uin,
                                               DismissCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.string_guardian_upgrade_to, level + 1))
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.onDismiss();
            }
        });
        return new GuardianUpgradeDialog(dialog);
    }

    public void show() {
        dialog.show();
    }
}
