package base.sys.utils;

import android.content.Context;

import base.sys.app.AppInfoUtils;

/** The channel the app was installed from. */
public class ChannelUtils {

    /** The package of the store that installed the app; empty when it was installed otherwise. */
    public static String getChannelName() {
        Context context = AppInfoUtils.getAppContext();
        try {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer == null ? "" : installer;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
