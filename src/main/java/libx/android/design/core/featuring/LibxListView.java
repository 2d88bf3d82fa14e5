/*
 * A ListView with an optional aspect-ratio helper, an optional decorator painted after the list
 * content, and a flag that makes SpecialMeasureHelper rewrite the height spec. The attribute
 * constructors hand the view to DesignView.Util.init. handleAttribute sets the flag, and
 * bindDesign supplies the helper and the decorator. When the flag is set, onMeasure uses it
 * instead of the ratio helper, never both.
 */
package libx.android.design.core.featuring;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import libx.android.design.core.feature.Decorator;
import libx.android.design.core.feature.DesignView;
import libx.android.design.core.feature.MeasureListener;
import libx.android.design.core.feature.SpecialMeasureHelper;
import libx.android.design.core.feature.AspectRatioView;
import libx.android.design.core.feature.ratio.AspectRatioHelper;

import libx.android.design.core.abs.AbsListView;

/**
 * Featured ListView.
 *
 */
public class LibxListView extends AbsListView implements DesignView, AspectRatioView {
    @Nullable
    private AspectRatioHelper aspectRatioHelper;
    @Nullable
    private Decorator decorator;
    /**
     * Written only by handleAttribute; views built with the context-only constructor keep it
     * false.
     */
    private boolean useSpecialMeasure;

    public LibxListView(@NonNull Context c) {
        super(c);
    }

    public LibxListView(@NonNull Context c, @Nullable AttributeSet attrs) {
        super(c, attrs);
        DesignView.Util.init(c, attrs, this);
    }

    public LibxListView(@NonNull Context c, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(c, attrs, defStyleAttr);
        DesignView.Util.init(c, attrs, this);
    }

    @Override
    public boolean handleAttribute(int attr, @NonNull AttributeSet attrs) {
        // Ignores attr and re-reads the full attribute set on every call, so the last call wins;
        // returns false regardless of the result.
        useSpecialMeasure = SpecialMeasureHelper.read(getContext(), attrs);
        return false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Painted after super.dispatchDraw, so it sits above the list rows.
        if (decorator != null) {
            decorator.draw(canvas, this);
        }
    }

    @Override
    public void bindDesign(@Nullable AspectRatioHelper arHelper, @Nullable MeasureListener ml, @Nullable Decorator decorator) {
        // The measure listener argument is dropped; only the helper and the decorator are stored.
        aspectRatioHelper = arHelper;
        this.decorator = decorator;
    }

    public float getAspectRatio() {
        if (aspectRatioHelper != null) {
            return aspectRatioHelper.getAspectRatio();
        }
        // 0 means no ratio helper is bound.
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (useSpecialMeasure) {
            // Only the height spec changes here; the width spec is passed through as received.
            heightMeasureSpec = SpecialMeasureHelper.measure(heightMeasureSpec);
        } else if (aspectRatioHelper != null) {
            int[] newSize = aspectRatioHelper.adjustSize(widthMeasureSpec, heightMeasureSpec);
            // When adjustSize returns null the specs stay as they are; otherwise index 0 is the
            // width and index 1 the height.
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
            // Avoids a relayout when setRatio reports no change.
            if (sizeChanged) {
                requestLayout();
            }
        }
    }

}
