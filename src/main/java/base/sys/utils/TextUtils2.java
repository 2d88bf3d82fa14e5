/*
 * Static resource lookups by id, each forwarding to ResourceUtils; the names come in alias pairs
 * with the same body, so getString and resourceString, getFormattedString and formatString,
 * getColor and getColorCompat, and getDrawable and resourceDrawable return the same results.
 */
package base.sys.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import base.common.utils.ResourceUtils;

/**
 * The application's strings, colours and drawables by resource id.
 */
public final class TextUtils2 {

    /**
     * The private constructor keeps the class from being instantiated; only its static methods are
     * used.
     */
    private TextUtils2() {
    }

    public static Resources resources() {
        return ResourceUtils.getResources();
    }

    public static String getString(int resId) {
        return ResourceUtils.getString(resId);
    }

    public static String resourceString(int resId) {
        return ResourceUtils.getString(resId);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return ResourceUtils.getString(resId, formatArgs);
    }

    public static String formatString(int resId, Object... formatArgs) {
        return ResourceUtils.getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        return ResourceUtils.getColor(resId);
    }

    public static int getColorCompat(int resId) {
        return ResourceUtils.getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ResourceUtils.getDrawable(resId);
    }

    public static Drawable resourceDrawable(int resId) {
        return ResourceUtils.getDrawable(resId);
    }
}
