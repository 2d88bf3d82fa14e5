/*
 * Gives pixel sizes from dp, sp, dimension resources and the display metrics, and releases a
 * view's focus and keyboard. Each method that takes a Context reads that context's resources
 * through resources(), which falls back to the application resources for null. The dp methods
 * without a context go to ResourceUtils instead. Converted sizes are rounded to whole pixels with
 * Math.round.
 */
package base.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import widget.ui.view.utils.KeyboardUtils;

/**
 * Sizes in pixels: dp and sp conversion, screen and status bar sizes.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    /**
     * Null falls back to the application resources, which is what lets sp(float) pass null here.
     */
    private static Resources resources(Context context) {
        return context != null ? context.getResources() : ResourceUtils.getResources();
    }

    public static int dpToPx(float dp) {
        return ResourceUtils.dpToPx(dp);
    }

    public static int dpToPx(int dp) {
        return ResourceUtils.dpToPx(dp);
    }

    public static int dp(float dp) {
        return ResourceUtils.dpToPx(dp);
    }

    public static int dp(int dp) {
        return ResourceUtils.dpToPx(dp);
    }

    public static int dpToPx(Context context, float dp) {
        // applyDimension multiplies dp by the display density. At density 2.75, 10 dp gives 27.5,
        // and Math.round makes it 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                resources(context).getDisplayMetrics()));
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dpToPxByContext(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int sp(Context context, float sp) {
        // sp also scales with the user's font size setting, so the same value can give more pixels
        // than dp when the system text is enlarged.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                resources(context).getDisplayMetrics()));
    }

    public static int sp(float sp) {
        return sp(null, sp);
    }

    public static float getDensity(Context context) {
        return resources(context).getDisplayMetrics().density;
    }

    /** A dimension resource in whole pixels. */
    public static int getDimension(Context context, int resId) {
        return resources(context).getDimensionPixelSize(resId);
    }

    public static int getScreenWidth(Context context) {
        return resources(context).getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return resources(context).getDisplayMetrics().heightPixels;
    }

    /** The system status bar height, 0 where the system gives none. */
    public static int getStatusBarHeight(Context context) {
        Resources res = resources(context);
        // The id is looked up by name in the platform's own package. An id of 0 means the resource
        // is absent, hence the fallback.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Lets go of a view as its screen closes: its focus and the soft keyboard it holds. */
    public static void releaseView(View view) {
        if (view == null) {
            return;
        }
        // The keyboard is closed first, while the view is still the focused one, and only then is
        // its focus cleared.
        KeyboardUtils.closeSoftKeyboard(view.getContext(), view);
        view.clearFocus();
    }

    public static void releaseEditText(EditText editText) {
        releaseView(editText);
    }
}
