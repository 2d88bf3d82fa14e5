/*
 * A LinearLayout that adds an optional aspect-ratio helper, an optional measure listener and an
 * optional decorator, all set together by bindDesign. onMeasure first lets the helper rewrite the
 * specs. It then wraps the framework pass with the listener's before and after callbacks, and
 * measures a second time when the after callback returns true. dispatchDraw paints the decorator
 * over the children. While a listener is bound, generateLayoutParams gives children
 * LinearLayoutParams, whose ParamsHolder is filled in by ParamsHelper.init.
 */
package libx.android.design.core.featuring;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import libx.android.design.core.feature.AttributeHelper;
import libx.android.design.core.feature.Decorator;
import libx.android.design.core.feature.DesignView;
import libx.android.design.core.feature.MeasureListener;
import libx.android.design.core.feature.ParamsHelper;
import libx.android.design.core.feature.ParamsHolder;
import libx.android.design.core.feature.ParamsHolderProvider;
import libx.android.design.core.feature.AspectRatioView;
import libx.android.design.core.feature.ratio.AspectRatioHelper;

import libx.android.design.core.abs.AbsLinearLayout;

/**
 * Featured LinearLayout.
 *
 */
public class LibxLinearLayout extends AbsLinearLayout implements DesignView, AspectRatioView {
    /**
     * Null unless bindDesign supplied one; getAspectRatio then returns 0 and setAspectRatio does
     * nothing.
     */
    @Nullable
    private AspectRatioHelper aspectRatioHelper;
    /**
     * Also acts as the switch in generateLayoutParams between holder-carrying params and the
     * standard ones.
     */
    @Nullable
    private MeasureListener measureListener;
    @Nullable
    private Decorator decorator;

    /**
     * Skips DesignView.Util.init, so no feature is active until bindDesign is called.
     */
    public LibxLinearLayout(@NonNull Context context) {
        super(context);
    }

    public LibxLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DesignView.Util.init(context, attrs, this);
    }

    public LibxLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DesignView.Util.init(context, attrs, this);
    }

    @Override
    public boolean handleAttribute(int attr, AttributeSet attrs) {
        // Delegates every attribute to AttributeHelper and returns its answer unchanged.
        return AttributeHelper.handle(this, attr, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing the children first makes the decorator paint over them.
        super.dispatchDraw(canvas);
        if (decorator != null) {
            decorator.draw(canvas, this);
        }
    }

    @Override
    public void bindDesign(@Nullable AspectRatioHelper arHelper, @Nullable MeasureListener measureListener, @Nullable Decorator decorator) {
        // Each call overwrites all three fields, and null switches off the matching feature.
        aspectRatioHelper = arHelper;
        this.measureListener = measureListener;
        this.decorator = decorator;
    }

    public float getAspectRatio() {
        if (aspectRatioHelper != null) {
            return aspectRatioHelper.getAspectRatio();
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatioHelper != null) {
            // A null array keeps the original specs; otherwise index 0 replaces the width spec and
            // index 1 the height spec.
            int[] newSize = aspectRatioHelper.adjustSize(widthMeasureSpec, heightMeasureSpec);
            if (newSize != null) {
                widthMeasureSpec = newSize[0];
                heightMeasureSpec = newSize[1];
            }
        }

        if (measureListener != null) {
            // Receives the specs after the ratio adjustment, the same values passed to the pass
            // below.
            measureListener.onBeforeMeasure(this, widthMeasureSpec, heightMeasureSpec);

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // The listener reads the size just produced and returns whether another pass is
            // wanted.
            boolean shouldMeasureAgain = measureListener.onAfterMeasure(this,
                    getMeasuredWidth(),
                    getMeasuredHeight());
            if (shouldMeasureAgain) {
                // The second pass uses the same specs, so any change in size has to come from
                // state altered in onAfterMeasure.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setAspectRatio(float aspectRatio) {
        if (aspectRatioHelper != null) {
            boolean sizeChanged = aspectRatioHelper.setRatio(aspectRatio);
            // requestLayout runs only when setRatio says the ratio changed.
            if (sizeChanged) {
                requestLayout();
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Evaluated per call, so only children whose params are generated while a listener is
        // bound get a ParamsHolder.
        if (measureListener != null) {
            return new LinearLayoutParams(getContext(), attrs);
        } else {
            return super.generateLayoutParams(attrs);
        }
    }

    private static class LinearLayoutParams extends LinearLayout.LayoutParams implements ParamsHolderProvider {
        private final ParamsHolder holder = new ParamsHolder();

        LinearLayoutParams(@NonNull Context c, @Nullable AttributeSet attrs) {
            super(c, attrs);
            // Called after super, so LinearLayout's own fields, weight included, are parsed before
            // ParamsHelper.init sees this object.
            ParamsHelper.init(c, attrs, this);
        }

        @NonNull
        @Override
        public ParamsHolder getHolder() {
            // Returns the single holder created with these params.
            return holder;
        }
    }

}
