/*
 * Looks up resources against the application context from AppInfoUtils, so callers need no context
 * of their own. Every lookup starts at getResources or that same context. Many methods are aliases
 * that route to getString, getColor, getDimen, dpToPxExact or dpToPx. dpToPxExact gives fractional
 * pixels and dpToPx rounds its result. The screen, density and layout direction reads come from
 * the same resources' display metrics and configuration.
 */
package base.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import base.sys.app.AppInfoUtils;

/**
 * Resources of the application context: strings, colours, drawables, dimensions and dp conversion.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static Context getAppContext() {
        // All lookups go through this one context, so themed colours and drawables resolve against
        // the application context's theme.
        return AppInfoUtils.getAppContext();
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        // formatArgs fill the string's format placeholders as String.format does. A placeholder
        // with no matching argument throws.
        return getResources().getString(resId, formatArgs);
    }

    public static String resourceString(int resId) {
        return getString(resId);
    }

    public static String resourceString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static String formatString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static String getFormatString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static String resourceStringFormat(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static String formatResString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        // ContextCompat.getColor works across API levels and uses the theme-aware lookup where the
        // platform has one.
        return ContextCompat.getColor(getAppContext(), resId);
    }

    public static int resourceColor(int resId) {
        return getColor(resId);
    }

    public static int colorRes(int resId) {
        return getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getAppContext(), resId);
    }

    /** A dimension resource in whole pixels. */
    public static int getDimen(int resId) {
        // getDimensionPixelSize rounds to the nearest whole pixel and keeps any non-zero size at
        // least 1 pixel. getDimension below keeps the fraction instead.
        return getResources().getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return getDimen(resId);
    }

    public static int getDimenPixelSize(int resId) {
        return getDimen(resId);
    }

    public static int dimenPx(int resId) {
        return getDimen(resId);
    }

    public static int getDimenPx(int resId) {
        return getDimen(resId);
    }

    /** dp to whole pixels (with a float argument: the same as {@link #dpToPx(float)}). */
    public static int getDimenPx(float dp) {
        // An int argument picks the resource-id overload above, so getDimenPx(8) looks up resource
        // id 8. Only a float such as 8f reaches this dp conversion.
        return dpToPx(dp);
    }

    public static float getDimension(int resId) {
        return getResources().getDimension(resId);
    }

    /** dp as exact (fractional) pixels. */
    public static float dpToPxExact(float dp) {
        // At density 3, 1.5 dp becomes 4.5 pixels here, kept as a float.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public static float dpFloat(float dp) {
        return dpToPxExact(dp);
    }

    public static float dpToPxOffset(float dp) {
        return dpToPxExact(dp);
    }

    /** dp to whole pixels, rounded to the nearest pixel. */
    public static int dpToPx(float dp) {
        // Math.round rounds halves up: 4.5 becomes 5, and -0.5 becomes 0.
        return Math.round(dpToPxExact(dp));
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dpToPxInt(float dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dpInt(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /** The display's density factor (1 for mdpi, 3 for xxhdpi...). */
    public static float getDensityLevel() {
        return getResources().getDisplayMetrics().density;
    }

    public static boolean isRtl() {
        // Reads the application's configuration, so it gives the app-wide layout direction, not
        // the direction of any one view.
        return getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
