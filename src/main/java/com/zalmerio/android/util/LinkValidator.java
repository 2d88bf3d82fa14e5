/*
 * Accepts only non-empty links with scheme kitty, host com.zalmerio and a screen name in the path.
 */
package com.zalmerio.android.util;

import android.net.Uri;
import android.text.TextUtils;

/** The app's own links: kitty://com.zalmerio/<screen>?<parameters>. */
public class LinkValidator {
    public static boolean isValidLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        Uri uri = Uri.parse(link);
        return "kitty".equals(uri.getScheme()) && "com.zalmerio".equals(uri.getHost())
                && !TextUtils.isEmpty(uri.getPath()) && uri.getPath().length() > 1;
    }
}
