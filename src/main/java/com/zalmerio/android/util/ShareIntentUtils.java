package com.zalmerio.android.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a page in its own app (a facebook or instagram link), or in a browser when that app is
 * not installed.
 */
public final class ShareIntentUtils {
    private ShareIntentUtils() {
    }

    public static void openUriWithFallback(Context context, String appUri, String webUrl) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUri)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
