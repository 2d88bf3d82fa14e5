package com.zalmerio.android.util;

import android.content.Intent;

/** Makes an intent for a link open in the right place: web links in the browser, app links here. */
public class IntentUtil {
    public static void setupIntent(Intent intent, String url) {
        intent.setAction(Intent.ACTION_VIEW);
        if (url != null && !url.startsWith("http")) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    /** Hands the link on to the screen that opens it. */
    public static void attachUrl(Intent intent, String url) {
        intent.putExtra("url", url);
    }
}
