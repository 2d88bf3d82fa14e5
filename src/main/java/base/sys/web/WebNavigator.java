package base.sys.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import core.common.log.Logger;

/** Opens web pages: the device's viewer shows the page. */
public final class WebNavigator {

    private WebNavigator() {
    }

    public static void open(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Logger.e("WebNavigator", e);
        }
    }

    /** A page under test: the app's web views can then be inspected from a desktop browser. */
    public static void setDebugUrl(String url) {
        Logger.d("WebNavigator", "debug url:" + url);
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
