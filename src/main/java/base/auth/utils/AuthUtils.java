package base.auth.utils;

import android.content.Context;

/**
 * Sign-in setup for the main process.
 */
public class AuthUtils {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
