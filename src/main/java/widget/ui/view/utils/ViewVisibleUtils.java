/*
 * Sets the visibility of one view or many through a single private helper; each public method only
 * picks the target constant and passes its views on.
 */
package widget.ui.view.utils;

import android.view.View;

/**
 * Null-safe visibility helpers: shown is VISIBLE, hidden is GONE or INVISIBLE as the name says.
 */
public final class ViewVisibleUtils {

    private ViewVisibleUtils() {
    }

    /**
     * A null array is ignored and null entries are skipped, and a view already at the target value
     * is left alone, so setVisibility runs only when the value changes.
     */
    private static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null && view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * The single view becomes a one-element array for the shared helper.
     */
    public static void setVisibleGone(View view, boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE, view);
    }

    public static void setVisibleGone(boolean visible, View... views) {
        setVisibility(visible ? View.VISIBLE : View.GONE, views);
    }

    public static void setVisibleInvisible(View view, boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.INVISIBLE, view);
    }

    public static void setVisibleInvisible(boolean visible, View... views) {
        setVisibility(visible ? View.VISIBLE : View.INVISIBLE, views);
    }

    public static void setVisible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void setGone(View... views) {
        setVisibility(View.GONE, views);
    }
}
