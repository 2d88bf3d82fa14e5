package libx.android.design.core.feature.ratio;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Keeps a view at a ratio of width / height: the side that the parent fixes decides the other.
 */
public class AspectRatioHelper {
    private float ratio;

    public AspectRatioHelper(float ratio) {
        this.ratio = ratio;
    }

    public float getAspectRatio() {
        return ratio;
    }

    /**
     * @return true when the ratio changed
     */
    public boolean setRatio(float ratio) {
        if (this.ratio == ratio) {
            return false;
        }
        this.ratio = ratio;
        return true;
    }

    /**
     * @return the specs to measure with, or null to keep the given ones (no ratio, or both sides
     * fixed or both free)
     */
    @Nullable
    public int[] adjustSize(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio <= 0) {
            return null;
        }
        boolean widthExact = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY;
        boolean heightExact = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY;
        if (widthExact && !heightExact) {
            int height = Math.round(View.MeasureSpec.getSize(widthMeasureSpec) / ratio);
            return new int[]{widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)};
        }
        if (heightExact && !widthExact) {
            int width = Math.round(View.MeasureSpec.getSize(heightMeasureSpec) * ratio);
            return new int[]{View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightMeasureSpec};
        }
        return null;
    }
}
