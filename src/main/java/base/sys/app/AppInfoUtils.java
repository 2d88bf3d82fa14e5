package base.sys.app;

import android.content.Context;
import android.content.pm.PackageInfo;

public enum AppInfoUtils {
    INSTANCE;

    private static Context appContext;

    /** Set once by the Application before anything reads it. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public long getVersionCode() {
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (Throwable e) {
            return 0;
        }
    }
}
