/*
 * Reads the version name from the package manager, and never returns null.
 */
package base.okhttp.api.secure;

import android.content.Context;

import base.sys.app.AppInfoUtils;

/** The app's version name, as the package gives it. */
public class AppVersionProvider {

    public static String getVersionName() {
        try {
            Context context = AppInfoUtils.getAppContext();
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
