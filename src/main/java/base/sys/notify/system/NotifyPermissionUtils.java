package base.sys.notify.system;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import lib.basement.R;

/**
 * The system's permission to show this app's notifications.
 */
public class NotifyPermissionUtils {

    /**
     * While the system blocks the app's notifications, shows a dialog that leads to their settings
     * and returns it; else null.
     */
    @Nullable
    public static AlertDialog checkAndShowDialog(Activity activity) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.string_notify_permission_off)
                .setNegativeButton(R.string.string_cancel, null)
                .setPositiveButton(R.string.string_notify_permission_settings, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName())))
                .show();
    }
}
