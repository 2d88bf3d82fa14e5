/*
 * Passes the incoming measure specs to RatioMeasureHelper and has RelativeLayout measure with the
 * specs the helper leaves in measureSpecs. The ratio comes from the attributes or from setRatio.
 */
package widget.ui.ratio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that keeps the ratio between width and height given by its ratio attributes.
 */
public class RatioRelativeLayout extends RelativeLayout {

    private final RatioMeasureHelper ratioHelper;

    public RatioRelativeLayout(Context context) {
        this(context, null);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper reads the ratio attributes from attrs; with the one-argument constructor,
        // attrs is null.
        ratioHelper = new RatioMeasureHelper(context, attrs);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ratioHelper = new RatioMeasureHelper(context, attrs);
    }

    public void setRatio(float ratio) {
        ratioHelper.setRatio(ratio);
        // A new ratio takes effect at the next measure pass, which requestLayout asks for.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // startMeasure must run first, because the helper's measureSpecs[0] and [1] are read right
        // after it as the width and height specs.
        ratioHelper.startMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(ratioHelper.measureSpecs[0], ratioHelper.measureSpecs[1]);
    }
}
