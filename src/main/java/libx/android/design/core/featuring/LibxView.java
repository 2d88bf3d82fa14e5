/*
 * A view with an optional aspect-ratio helper, which rewrites the measure specs before the
 * framework measure pass, and an optional decorator drawn after super.dispatchDraw. The attribute
 * constructors hand the view to DesignView.Util.init, and attributes are routed to
 * AttributeHelper. bindDesign sets both features at once and does not keep the measure listener it
 * receives.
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

import libx.android.design.core.abs.AbsView;

/**
 * Featured custom view.
 *
 */
public class LibxView extends AbsView implements DesignView, AspectRatioView {
    @Nullable
    private AspectRatioHelper aspectRatioHelper;
    @Nullable
    private Decorator decorator;

    /**
     * Without DesignView.Util.init, both features stay off until bindDesign is called.
     */
    public LibxView(@NonNull Context context) {
        super(context);
    }

    public LibxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DesignView.Util.init(context, attrs, this);
    }

    public LibxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DesignView.Util.init(context, attrs, this);
    }

    @Override
    public boolean handleAttribute(int attr, AttributeSet attrs) {
        // Returns whatever AttributeHelper reports for this attribute.
        return AttributeHelper.handle(this, attr, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Runs after the superclass has dispatched its drawing, so the decorator is painted last.
        if (decorator != null) {
            decorator.draw(canvas, this);
        }
    }

    @Override
    public void bindDesign(@Nullable AspectRatioHelper arHelper, @Nullable MeasureListener measureListener, @Nullable Decorator decorator) {
        // Only the helper and the decorator are kept; passing null disables the matching feature.
        aspectRatioHelper = arHelper;
        this.decorator = decorator;
    }

    public float getAspectRatio() {
        if (aspectRatioHelper != null) {
            return aspectRatioHelper.getAspectRatio();
        }
        // 0 means no helper is bound.
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatioHelper != null) {
            // A null array leaves the specs unchanged; otherwise index 0 is the width spec and
            // index 1 the height spec.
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
                // Skips the relayout when setRatio reports that nothing changed.
                requestLayout();
            }
        }
    }
    
}
