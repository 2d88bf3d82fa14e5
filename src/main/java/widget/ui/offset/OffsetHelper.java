/*
 * Shrinks exact measure specs by percentages read from the OffsetPercent XML attributes. Each
 * fraction is clamped to 0 through 1 once, in the constructor. The two get methods then scale only
 * EXACTLY specs, for a layout to pass into its own measurement. Specs with an AT_MOST or
 * UNSPECIFIED mode, and offsets of 0, leave the spec unchanged.
 */
package widget.ui.offset;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import res.values.StyleableRes;

class OffsetHelper {

    private final float widthOffsetPercent;
    private final float heightOffsetPercent;

    OffsetHelper(Context context, AttributeSet attrs) {
        float opWidthOffset = 0;
        float opHeightOffset = 0;
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.OffsetPercent);
            // With a base of 1, a value written as "25%" is read as 0.25; a missing attribute
            // gives 0.
            opWidthOffset = a.getFraction(StyleableRes.OffsetPercent_opWidthOffset, 1, 1, 0f);
            opHeightOffset = a.getFraction(StyleableRes.OffsetPercent_opHeightOffset, 1, 1, 0f);
            a.recycle();
        }
        // Clamping means an offset of 1 or more measures the view at size 0, and a negative value
        // has no effect.
        widthOffsetPercent = ensureValue(opWidthOffset, 0, 1);
        heightOffsetPercent = ensureValue(opHeightOffset, 0, 1);
    }

    int getHeightMeasureSpec(int measureSpec) {
        if (heightOffsetPercent > 0 && View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.EXACTLY) {
            int height = View.MeasureSpec.getSize(measureSpec);
            // Example: an exact height of 1000 px with an offset of 0.25 becomes an exact 750 px.
            measureSpec = View.MeasureSpec.makeMeasureSpec(Math.round(height * (1 - heightOffsetPercent)),
                    View.MeasureSpec.EXACTLY);
        }
        return measureSpec;
    }

    int getWidthMeasureSpec(int measureSpec) {
        if (widthOffsetPercent > 0 && View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.EXACTLY) {
            int width = View.MeasureSpec.getSize(measureSpec);
            measureSpec = View.MeasureSpec.makeMeasureSpec(Math.round(width * (1 - widthOffsetPercent)),
                    View.MeasureSpec.EXACTLY);
        }
        return measureSpec;
    }

    /**
     * Returns min or max when num lies outside the range, and num itself otherwise.
     */
    private static float ensureValue(float num, float min, float max) {
        if (num > max) {
            return max;
        }
        if (num < min) {
            return min;
        }
        return num;
    }
}
