/*
 * A view pager sized from the screen rather than its parent: width is two thirds of the screen
 * plus a 12 dp margin, height is that width times ratio plus the margin. Both sizes are forced as
 * EXACTLY specs.
 */
package base.biz.image.bg.utils;

import android.content.Context;
import android.util.AttributeSet;

import base.widget.fragment.LayoutDirectionUtils;

import libx.android.design.viewpager.LibxViewPager;

public class MDBgViewPager extends LibxViewPager {
    private final int pageWidth;
    private final int pageMargin;
    private float ratio;

    public MDBgViewPager(Context context) {
        super(context);
        pageWidth = LayoutDirectionUtils.getScreenWidth(context);
        // 12 dp in pixels; on a density of 3 this is 36 px.
        pageMargin = Math.round(12 * context.getResources().getDisplayMetrics().density);
    }

    public MDBgViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageWidth = LayoutDirectionUtils.getScreenWidth(context);
        pageMargin = Math.round(12 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For a 1080 px screen and 36 px margin: 1080 * 2 / 3 + 36 = 756.
        int width = pageWidth * 2 / 3 + pageMargin;
        // With ratio 1.5: round(756 * 1.5) + 36 = 1170; before setRatio is called ratio is 0, so
        // the height is only the margin.
        int height = Math.round(width * ratio) + pageMargin;
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Takes effect on the next measure pass; call requestLayout to apply it to a shown pager.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }


}
