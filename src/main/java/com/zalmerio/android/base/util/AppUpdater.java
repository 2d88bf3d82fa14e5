package com.zalmerio.android.base.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens the app's store page or an update link.
 */
public final class AppUpdater {
    private AppUpdater() {
    }

    /** Opens the address in whatever app handles it (the store, a browser); false when none can. */
    public static boolean openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Takes the user to the newer version's download (the update notification's tap). */
    public static boolean startUpdate(Context context, String url) {
        return openUrl(context, url);
    }
}
