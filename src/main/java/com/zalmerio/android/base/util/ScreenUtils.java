package com.zalmerio.android.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.user.UserModel;

/** The screen's size, whether an app (a share target) is installed, and the app's and device's ids. */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The device's Android id. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The system's id (uid) of an installed app, or "" when it is not installed. */
    public static String getAppId(Context context, String packageName) {
        try {
            return String.valueOf(context.getPackageManager().getApplicationInfo(packageName, 0).uid);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The signed-in user's id, or defaultUid when nobody has signed in. */
    public static String getUid(Context context, String defaultUid) {
        UserModel user = new AccountDataManager(context).getUser();
        return user == null ? defaultUid : String.valueOf(user.getUserId());
    }
}
