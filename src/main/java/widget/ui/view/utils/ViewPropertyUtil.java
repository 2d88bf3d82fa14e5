/*
 * Each setter checks the view for null and forwards to the matching View setters; the two-value
 * setters change both axes together.
 */
package widget.ui.view.utils;

import android.view.View;

/**
 * Sets a view's drawing properties (alpha, scale, rotation, translation, pivot); a null view is
 * left alone.
 */
public class ViewPropertyUtil {

    public static void setAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /**
     * X and Y get the same factor; 0.5 halves the drawn size about the pivot, while the layout
     * size stays the same.
     */
    public static void setScale(View view, float scale) {
        if (view != null) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    /**
     * Only the Y scale changes, so the view stretches or squashes vertically.
     */
    public static void setScaleY(View view, float scaleY) {
        if (view != null) {
            view.setScaleY(scaleY);
        }
    }

    public static void setRotation(View view, float rotation) {
        if (view != null) {
            view.setRotation(rotation);
        }
    }

    public static void setTranslationX(View view, float translationX) {
        if (view != null) {
            view.setTranslationX(translationX);
        }
    }

    /**
     * Translation moves the drawn view from its laid-out position without a new layout.
     */
    public static void setTranslation(View view, float translationX, float translationY) {
        if (view != null) {
            view.setTranslationX(translationX);
            view.setTranslationY(translationY);
        }
    }

    /**
     * The pivot, in pixels from the view's top-left, is the centre for scaling and rotation.
     */
    public static void setPivot(View view, float pivotX, float pivotY) {
        if (view != null) {
            view.setPivotX(pivotX);
            view.setPivotY(pivotY);
        }
    }
}
