package base.sys.link;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import base.sys.web.WebNavigator;
import core.common.log.Logger;

/**
 * Opens the links that the server hands out: web pages in the web viewer, any other link as one
 * of this app's pages.
 */
public class LinkOpener {

    /** Whether a page was opened for the link. */
    public static boolean open(Activity activity, String link) {
        if (activity == null || TextUtils.isEmpty(link)) {
            return false;
        }
        if (link.startsWith("http://") || link.startsWith("https://")) {
            WebNavigator.open(activity, link);
            return true;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(activity.getPackageName()));
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.e("LinkOpener", e);
            return false;
        }
    }

    /** The link as an address. */
    public static Uri parse(String link) {
        return Uri.parse(link);
    }

    /** The app's own link to a page path, e.g. "/medal/me". */
    public static String buildLink(String path) {
        return "kitty://com.zalmerio" + path;
    }

    public static void openLink(Activity activity, String link) {
        open(activity, link);
    }
}
