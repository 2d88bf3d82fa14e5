/*
 * A ScrollView with an optional aspect-ratio helper, which rewrites the measure specs before the
 * framework pass, and an optional decorator painted after the children. The attribute constructors
 * pass the view to DesignView.Util.init, and attribute handling goes through AttributeHelper.
 * bindDesign stores the helper and the decorator. No measure listener is kept, and children use
 * the standard layout params.
 */
package libx.android.design.core.featuring;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import libx.android.design.core.feature.AttributeHelper;
import libx.android.design.core.feature.Decorator;
import libx.android.design.core.feature.MeasureListener;
import libx.android.design.core.feature.DesignView;
import libx.android.design.core.feature.AspectRatioView;
import libx.android.design.core.feature.ratio.AspectRatioHelper;

import libx.android.design.core.abs.AbsScrollView;

/**
 * Featured ScrollView.
 *
 */
public class LibxScrollView extends AbsScrollView implements DesignView, AspectRatioView {
    @Nullable
    private AspectRatioHelper aspectRatioHelper;
    @Nullable
    private Decorator decorator;

    /**
     * No DesignView.Util.init call, so neither feature is active until bindDesign is used.
     */
    public LibxScrollView(@NonNull Context c) {
        super(c);
    }

    public LibxScrollView(@NonNull Context c, @Nullable AttributeSet attrs) {
        super(c, attrs);
        DesignView.Util.init(c, attrs, this);
    }

    public LibxScrollView(@NonNull Context c, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(c, attrs, defStyleAttr);
        DesignView.Util.init(c, attrs, this);
    }

    @Override
    public boolean handleAttribute(int attr, AttributeSet attrs) {
        // Forwards each attribute to AttributeHelper and returns its result.
        return AttributeHelper.handle(this, attr, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after super.dispatchDraw, so the decorator covers the scrolled content.
        if (decorator != null) {
            decorator.draw(canvas, this);
        }
    }

    @Override
    public void bindDesign(@Nullable AspectRatioHelper arHelper, @Nullable MeasureListener measureListener, @Nullable Decorator decorator) {
        // The measure listener argument is not stored; null for either remaining argument turns
        // that feature off.
        aspectRatioHelper = arHelper;
        this.decorator = decorator;
    }

    public float getAspectRatio() {
        if (aspectRatioHelper != null) {
            return aspectRatioHelper.getAspectRatio();
        }
        // 0 stands for no helper bound.
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatioHelper != null) {
            // Null keeps the incoming specs; otherwise index 0 is the width spec and index 1 the
            // height spec.
            int[] newSize = aspectRatioHelper.adjustSize(widthMeasureSpec, heightMeasureSpec);
            if (newSize != null) {
                widthMeasureSpec = newSize[0];
                heightMeasureSpec = newSize[1];
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setAspectRatio(float aspectRatio) {
        if (aspectRatioHelper != null) {
            boolean sizeChanged = aspectRatioHelper.setRatio(aspectRatio);
            if (sizeChanged) {
                // Only requests layout when setRatio reports a change.
                requestLayout();
            }
        }
    }

}
