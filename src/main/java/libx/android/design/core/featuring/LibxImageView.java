/*
 * An AppCompatImageView that takes the design features from its XML: the constructors with
 * attributes pass each LibxDesignView attribute that is set to handleAttribute, which forwards it
 * to AttributeHelper. bindDesign stores an aspect ratio helper and a decorator. onMeasure lets the
 * helper turn one fixed side into an exact size for the other, and onDraw lets the decorator paint
 * over the image.
 */
package libx.android.design.core.featuring;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import libx.android.design.core.feature.AspectRatioView;
import libx.android.design.core.feature.AttributeHelper;
import libx.android.design.core.feature.Decorator;
import libx.android.design.core.feature.DesignView;
import libx.android.design.core.feature.MeasureListener;
import libx.android.design.core.feature.ratio.AspectRatioHelper;

/**
 * Featured ImageView, like LibxView: an aspect ratio and a decorator from its attributes.
 */
public class LibxImageView extends AppCompatImageView implements DesignView, AspectRatioView {
    @Nullable
    private AspectRatioHelper aspectRatioHelper;
    @Nullable
    private Decorator decorator;

    /**
     * No attributes are read here, so the features come only from a later bindDesign.
     */
    public LibxImageView(@NonNull Context context) {
        super(context);
    }

    public LibxImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DesignView.Util.init(context, attrs, this);
    }

    public LibxImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DesignView.Util.init(context, attrs, this);
    }

    @Override
    public boolean handleAttribute(int attr, AttributeSet attrs) {
        return AttributeHelper.handle(this, attr, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after super.onDraw, so the decorator lies over the image.
        if (decorator != null) {
            decorator.draw(canvas, this);
        }
    }

    @Override
    public void bindDesign(@Nullable AspectRatioHelper arHelper, @Nullable MeasureListener measureListener, @Nullable Decorator decorator) {
        // A ImageView has no children, so it keeps no MeasureListener.
        aspectRatioHelper = arHelper;
        this.decorator = decorator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a ratio of 2, an exact width of 300 and a non-exact height, the specs become width
        // 300 and an exact height of 150. A null result keeps the parent's specs.
        if (aspectRatioHelper != null) {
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
        // Does nothing until a helper is bound. A new layout is requested only when the ratio
        // really changes, because setRatio returns false for an equal value.
        if (aspectRatioHelper != null && aspectRatioHelper.setRatio(aspectRatio)) {
            requestLayout();
        }
    }
}
