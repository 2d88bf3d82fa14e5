/*
 * Builds the store details address from the app's own package name. It starts that address as a
 * new task, because it runs from the app context, not an activity.
 */
package base.sys.link;

import android.content.Intent;
import android.net.Uri;

import base.sys.app.AppInfoUtils;

/**
 * Opens the app's page in the app store.
 */
public class StoreLinkUtils {

    public static void openStore() {
        String packageName = AppInfoUtils.getAppContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppInfoUtils.getAppContext().startActivity(intent);
    }
}
