package base.common.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import base.widget.fragment.LayoutDirectionUtils;

/**
 * Sizes in dp on views.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(float dp) {
        return ResourceUtils.dpToPx(dp);
    }

    public static int dpToPx(int dp) {
        return ResourceUtils.dpToPx(dp);
    }

    public static int dp(int dp) {
        return ResourceUtils.dpToPx(dp);
    }

    public static int floatDpToPx(float dp) {
        return ResourceUtils.dpToPx(dp);
    }

    public static float dpToPxAsFloat(int dp) {
        return ResourceUtils.dpToPxExact(dp);
    }

    /** An item's offsets from its start and end edges: start is the left, or the right in a right-to-left layout. */
    public static void setOffsets(Rect outRect, Context context, int start, int top, int end, int bottom) {
        if (LayoutDirectionUtils.isRtl(context)) {
            outRect.set(end, top, start, bottom);
        } else {
            outRect.set(start, top, end, bottom);
        }
    }

    /** A solid background of the colour resource, its corners rounded by radiusDp. */
    public static void setRoundBackground(View view, float radiusDp, int colorRes) {
        if (view == null) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(ResourceUtils.getColor(colorRes));
        background.setCornerRadius(ResourceUtils.dpToPx(radiusDp));
        view.setBackground(background);
    }
}
