package base.common.utils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Sizes in dp on views.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(float dp) {
        return ResourceUtils.dpToPx(dp);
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
