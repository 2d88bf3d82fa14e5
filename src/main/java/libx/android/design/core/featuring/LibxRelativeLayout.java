/*
 * A RelativeLayout that adds an aspect-ratio helper, a measure listener and a decorator, each
 * optional and all set at once by bindDesign. onMeasure lets the helper adjust the specs. It then
 * calls the listener before and after the framework pass, and measures again if the listener asks.
 * The decorator is painted after the children in dispatchDraw. While a listener is bound, inflated
 * children receive RelativeLayoutParams carrying a ParamsHolder, which ParamsHelper.init fills
 * from their attributes.
 */
package libx.android.design.core.featuring;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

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

import libx.android.design.core.abs.AbsRelativeLayout;

/**
 * Featured RelativeLayout.
 *
 */
public class LibxRelativeLayout extends AbsRelativeLayout implements DesignView, AspectRatioView {
    /**
     * Stays null until bindDesign; getAspectRatio and setAspectRatio rely on it and fall back to 0
     * or no action.
     */
    @Nullable
    private AspectRatioHelper aspectRatioHelper;
    /**
     * Also controls which params class generateLayoutParams returns.
     */
    @Nullable
    private MeasureListener measureListener;
    @Nullable
    private Decorator decorator;

    /**
     * No DesignView.Util.init here, so the features are off until bindDesign is called.
     */
    public LibxRelativeLayout(@NonNull Context context) {
        super(context);
    }

    public LibxRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DesignView.Util.init(context, attrs, this);
    }

    public LibxRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DesignView.Util.init(context, attrs, this);
    }

    @Override
    public boolean handleAttribute(int attr, AttributeSet attrs) {
        // Hands each attribute to AttributeHelper and returns its result unchanged.
        return AttributeHelper.handle(this, attr, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The decorator runs after the children are drawn, so it paints over them.
        super.dispatchDraw(canvas);
        if (decorator != null) {
            decorator.draw(canvas, this);
        }
    }

    @Override
    public void bindDesign(@Nullable AspectRatioHelper arHelper, @Nullable MeasureListener measureListener, @Nullable Decorator decorator) {
        // Overwrites all three features together; a null argument disables that feature.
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
            // A null result means keep the given specs; otherwise index 0 is the new width spec
            // and index 1 the new height spec.
            int[] newSize = aspectRatioHelper.adjustSize(widthMeasureSpec, heightMeasureSpec);
            if (newSize != null) {
                widthMeasureSpec = newSize[0];
                heightMeasureSpec = newSize[1];
            }
        }

        if (measureListener != null) {
            // Sees the specs as adjusted by the ratio helper, identical to those given to the pass
            // that follows.
            measureListener.onBeforeMeasure(this, widthMeasureSpec, heightMeasureSpec);

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Gets the size from the first pass and returns true to request another pass.
            boolean shouldMeasureAgain = measureListener.onAfterMeasure(this,
                    getMeasuredWidth(),
                    getMeasuredHeight());
            if (shouldMeasureAgain) {
                // Repeats with unchanged specs, so a different outcome depends on state altered in
                // onAfterMeasure.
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
            // A relayout is requested only if setRatio reports that the ratio changed.
            if (sizeChanged) {
                requestLayout();
            }
        }
    }

    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Checked per call, so children whose params are generated before a listener is bound keep
        // the standard type.
        if (measureListener != null) {
            return new RelativeLayoutParams(getContext(), attrs);
        } else {
            return super.generateLayoutParams(attrs);
        }
    }

    private static class RelativeLayoutParams extends RelativeLayout.LayoutParams implements ParamsHolderProvider {
        private final ParamsHolder holder = new ParamsHolder();

        RelativeLayoutParams(@NonNull Context c, @Nullable AttributeSet attrs) {
            super(c, attrs);
            // Runs after super, so the RelativeLayout rules are already parsed when
            // ParamsHelper.init gets this object.
            ParamsHelper.init(c, attrs, this);
        }

        @NonNull
        @Override
        public ParamsHolder getHolder() {
            // Always the holder created with these params.
            return holder;
        }
    }

}
