package base.sys.splash;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import base.sys.app.AppInfoUtils;

/**
 * The splash to show at launch: the one kept in the "splash_opt" preferences (type, file, link),
 * while its file is on the device. Nothing in the app downloads splashes yet, so a new install has
 * none.
 */
public final class SplashManager {

    static final String PREFS = "splash_opt";

    private SplashManager() {
    }

    public static SplashOptInfo getSplashOptInfo() {
        SharedPreferences prefs = AppInfoUtils.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String path = prefs.getString("file", null);
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        SplashOptInfo info = new SplashOptInfo();
        info.splashType = "video".equals(prefs.getString("type", null)) ? SplashOptInfo.SplashType.VIDOE : SplashOptInfo.SplashType.IMAGE;
        info.splashFilePath = path;
        info.link = prefs.getString("link", null);
        return info;
    }
}
