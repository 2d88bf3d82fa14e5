/*
 * Turns incoming measure specs into specs where one side follows the other by a ratio, so a view
 * keeps a set aspect. The view builds the helper from its XML attributes, may change the ratio
 * with setRatio, calls startMeasure with its own specs and then reads the results from
 * measureSpecs, which each call overwrites.
 */
package widget.ui.ratio;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import module.res.AttrRes2;

class RatioMeasureHelper {

    /**
     * Results of startMeasure: index 0 holds the width spec, index 1 the height spec.
     */
    final int[] measureSpecs = new int[2];

    private static final int[] ATTRS = {
            AttrRes2.ratio,
            AttrRes2.ratioWith
    };

    private float mRatio;

    private boolean baseOnWidth = true;

    RatioMeasureHelper(Context ctx, AttributeSet attrs) {
        // A ratio of zero or less turns scaling off, so without attributes the specs pass through
        // unchanged.
        mRatio = -1;
        if (ctx == null || attrs == null) {
            return;
        }
        TypedArray a = ctx.obtainStyledAttributes(attrs, ATTRS);
        mRatio = a.getFloat(0, 0);
        // A value of 0 makes height follow width; any other value makes width follow height.
        baseOnWidth = a.getInt(1, 0) == 0;
        a.recycle();
    }

    void setRatio(float ratio) {
        mRatio = ratio;
    }

    void startMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatio > 0) {
            if (baseOnWidth) {
                // Only an exact base size is scaled, for example exact width 300 and ratio 0.5
                // give exact height 150 after Math.round.
                if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
                    int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
                    int heightSize = Math.round(widthSize * mRatio);
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY);
                }
            } else {
                if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
                    int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
                    int widthSize = Math.round(heightSize * mRatio);
                    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY);
                }
            }
        }
        measureSpecs[0] = widthMeasureSpec;
        measureSpecs[1] = heightMeasureSpec;
    }
}
