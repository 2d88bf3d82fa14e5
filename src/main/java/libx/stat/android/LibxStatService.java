package libx.stat.android;

import android.content.Context;

import base.sys.app.AppInfoUtils;

/**
 * The stat module's view of the app: the context its store opens the database with.
 */
public final class LibxStatService {
    public static final LibxStatService INSTANCE = new LibxStatService();

    private LibxStatService() {
    }

    public Context getAppContext() {
        return AppInfoUtils.getAppContext();
    }
}
