package base.sys.link.main;

import android.app.Activity;

import core.app.config.AppConfig;

/**
 * Links that lead back to the main flow of the app.
 */
public class MainLinkUtils {

    /** Signs the user out and opens the sign-in screen, after the account was used elsewhere. */
    public static void relogin(Activity activity) {
        AppConfig.logout(activity);
    }
}
