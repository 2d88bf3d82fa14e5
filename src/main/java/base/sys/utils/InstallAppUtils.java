package base.sys.utils;

import android.content.Intent;
import android.net.Uri;

import base.sys.app.AppInfoUtils;

/**
 * Whether the device can install another app: it has an app store that opens an app's page.
 */
public class InstallAppUtils {

    public static boolean canInstallApp() {
        Intent market = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + AppInfoUtils.getAppContext().getPackageName()));
        return market.resolveActivity(AppInfoUtils.getAppContext().getPackageManager()) != null;
    }
}
