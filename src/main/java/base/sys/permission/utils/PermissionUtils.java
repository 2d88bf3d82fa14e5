package base.sys.permission.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import base.sys.app.AppInfoUtils;

/**
 * The permission to show over other apps (the small float windows).
 */
public class PermissionUtils {

    public static boolean hasPermission() {
        return Settings.canDrawOverlays(AppInfoUtils.getAppContext());
    }

    /** Opens the system's setting for this app. */
    public static void requestPermission(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
