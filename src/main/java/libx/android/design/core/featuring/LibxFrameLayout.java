/*
 * A FrameLayout that adds three optional features, all installed together by bindDesign. The first
 * is an aspect-ratio helper that rewrites the measure specs. The second is a measure listener that
 * wraps the framework measure pass and can ask for a second one. The third is a decorator painted
 * after the children. The attribute constructors hand the view and its XML attributes to
 * DesignView.Util.init, and attribute handling is delegated to AttributeHelper. While a listener
 * is bound, children get layout params that carry a ParamsHolder.
 */
package libx.android.design.core.featuring;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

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

import libx.android.design.core.abs.AbsFrameLayout;

/**
 * Featured FrameLayout.
 *
 */
public class LibxFrameLayout extends AbsFrameLayout implements DesignView, AspectRatioView {
    /**
     * Null until bindDesign supplies one; while null, the ratio methods fall back to returning 0
     * or doing nothing.
     */
    @Nullable
    private AspectRatioHelper aspectRatioHelper;
    /**
     * Besides wrapping onMeasure, this also decides in generateLayoutParams which params type
     * children receive.
     */
    @Nullable
    private MeasureListener measureListener;
    @Nullable
    private Decorator decorator;

    /**
     * Does not call DesignView.Util.init, so all three features stay off unless bindDesign is
     * called afterwards.
     */
    public LibxFrameLayout(@NonNull Context context) {
        super(context);
    }

    public LibxFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DesignView.Util.init(context, attrs, this);
    }

    public LibxFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DesignView.Util.init(context, attrs, this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so whatever the decorator paints lands on top of them.
        super.dispatchDraw(canvas);
        if (decorator != null) {
            decorator.draw(canvas, this);
        }
    }

    @Override
    public void bindDesign(@Nullable AspectRatioHelper arHelper, @Nullable MeasureListener measureListener, @Nullable Decorator decorator) {
        // Replaces all three fields at once; passing null for any argument switches that feature
        // off.
        aspectRatioHelper = arHelper;
        this.measureListener = measureListener;
        this.decorator = decorator;
    }

    public float getAspectRatio() {
        if (aspectRatioHelper != null) {
            return aspectRatioHelper.getAspectRatio();
        }
        // 0 means no helper is bound, not that a ratio of zero was set.
        return 0;
    }

    @Override
    public boolean handleAttribute(int attr, AttributeSet attrs) {
        return AttributeHelper.handle(this, attr, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatioHelper != null) {
            // A null result keeps the incoming specs; otherwise index 0 becomes the width spec and
            // index 1 the height spec.
            int[] newSize = aspectRatioHelper.adjustSize(widthMeasureSpec, heightMeasureSpec);
            if (newSize != null) {
                widthMeasureSpec = newSize[0];
                heightMeasureSpec = newSize[1];
            }
        }

        if (measureListener != null) {
            // The listener sees the specs after any ratio adjustment, which are the same specs the
            // pass below uses.
            measureListener.onBeforeMeasure(this, widthMeasureSpec, heightMeasureSpec);

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            boolean shouldMeasureAgain = measureListener.onAfterMeasure(this,
                    getMeasuredWidth(),
                    getMeasuredHeight());
            // The repeat pass reuses identical specs, so it can only give a different size if
            // something changed during onAfterMeasure.
            if (shouldMeasureAgain) {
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
            // A relayout is requested only when setRatio reports a change, so setting the current
            // ratio again costs nothing.
            if (sizeChanged) {
                requestLayout();
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Checked on every call, so only children whose params are generated while a listener is
        // bound get the holder-carrying type.
        if (measureListener != null) {
            return new FrameLayoutParams(getContext(), attrs);
        } else {
            return super.generateLayoutParams(attrs);
        }
    }

    private static class FrameLayoutParams extends FrameLayout.LayoutParams implements ParamsHolderProvider {
        private final ParamsHolder holder = new ParamsHolder();

        FrameLayoutParams(@NonNull Context c, @Nullable AttributeSet attrs) {
            super(c, attrs);
            // Runs after super, so the standard FrameLayout fields are already parsed when
            // ParamsHelper.init receives this object.
            ParamsHelper.init(c, attrs, this);
        }

        @NonNull
        @Override
        public ParamsHolder getHolder() {
            // Always the same instance, created together with the params, so state stored through
            // it stays with this child.
            return holder;
        }
    }

}
