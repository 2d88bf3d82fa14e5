package base.sys.link;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import base.sys.app.AppInfoUtils;
import core.common.log.Logger;

/**
 * Opens a link outside the app, in whichever app of the device takes it (browser, store).
 */
public class ExternalLinkHelper {

    public static void open(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            AppInfoUtils.getAppContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Logger.e("ExternalLinkHelper", e);
        }
    }
}
