/*
 * Handles the system blocking this app's notifications. checkAndShowDialog offers a dialog whose
 * positive button opens the app's notification settings. registerCallback watches every resumed
 * activity until the block is lifted, then turns the live-start pushes on through the server call.
 * The static callback field keeps repeated registrations from adding a second watcher.
 */
package base.sys.notify.system;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import base.okhttp.api.secure.biz.service.ApiSettingService;
import base.sys.app.AppInfoUtils;
import base.sys.notify.SwitchAction;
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
        // With notifications enabled there is nothing to prompt for, so callers get null and know
        // that no dialog was shown.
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

    /**
     * Null while no watcher is registered; set and cleared only by the code below.
     */
    private static Application.ActivityLifecycleCallbacks callback;

    /**
     * Waits for the user to come back with the system's notifications on, then turns on the
     * "host went live" notifications that the app asked them for.
     */
    public static synchronized void registerCallback() {
        Application app = (Application) AppInfoUtils.getAppContext();
        // No watcher is added when one is already waiting or notifications are already on. Because
        // the method is synchronized, two callers can't both register.
        if (callback != null || NotificationManagerCompat.from(app).areNotificationsEnabled()) {
            return;
        }
        callback = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // The check runs on each resume, because coming back from the settings screen
                // resumes an activity.
                if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                    // The watcher unregisters and clears the field before the server call. This
                    // way the switch is updated only once, and a later registerCallback can watch
                    // again.
                    app.unregisterActivityLifecycleCallbacks(this);
                    callback = null;
                    ApiSettingService.updateSwitch(null, SwitchAction.LIVE_START_PUSH, true);
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        };
        app.registerActivityLifecycleCallbacks(callback);
    }
}
