/*
 * Shows a nine-column visitor grid whose height is computed from the adapter count rather than by
 * its layout manager. An optional label view is never added as a child. setOnVideoType inflates
 * that label and turns on a top divider. onMeasure then measures and places the label by hand, and
 * dispatchDraw paints it over the cells.
 */
package com.lanvalix.md.feed.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.widget.fragment.LayoutDirectionUtils;

import com.lanvalix.ui.graphics.paint.PaintFactory;

import app.res.LayoutRes2;

public class FeedVisitorGridLayout extends RecyclerView {

    private View labelView;

    private int itemSize;
    private int padding = ResourceUtils.dpToPx(16f);

    private Paint dividerPaint;
    private Rect dividerBounds;

    private boolean showLabel;

    public FeedVisitorGridLayout(Context context) {
        super(context);
        init(context);
    }

    public FeedVisitorGridLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedVisitorGridLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Each cell is a ninth of the screen width less 24dp. On a 1080px screen at density 3,
        // that is (1080 - 72) / 9 = 112px.
        itemSize = (int) ((ResourceUtils.getScreenWidth() - ResourceUtils.dpToPxExact(24f)) / 9f);

        setPadding(padding, padding, padding, padding / 2);
        setBackgroundColor(Color.WHITE);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setNestedScrollingEnabled(false);
        setLayoutManager(new GridLayoutManager(context, 9));
    }

    private int getAdapterCount() {
        Adapter adapter = getAdapter();
        return null != adapter ? adapter.getItemCount() : 0;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The label is drawn after the grid children, so it sits on top of them, and only while
        // the adapter has items. The divider is a 0.5dp band along the top edge, with its paint
        // and bounds created on first use.
        super.dispatchDraw(canvas);

        if (!ObjectUtils.isNull(labelView) &&
                getAdapterCount() > 0) {
            drawChild(canvas, labelView, getDrawingTime());
        }

        if (showLabel) {
            if (dividerBounds == null) {
                dividerBounds = new Rect();
            }
            if (dividerPaint == null) {
                dividerPaint = PaintFactory.create(Paint.Style.FILL);
                dividerPaint.setColor(0xFFF1F2F6);
            }
            int dividerSize = ResourceUtils.dpToPx(0.5f);
            dividerBounds.set(0, 0, getWidth(), dividerSize);
            canvas.drawRect(dividerBounds, dividerPaint);
        }
    }

    /**
     * super.onMeasure is not called and heightSpec is ignored. With 48px padding, no label, 10
     * items and 112px cells: top = 24 + 48 = 72, rows = ceil(10 / 9) = 2, and height = 72 + 224 =
     * 296.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int count = getAdapterCount();
        int width = MeasureSpec.getSize(widthSpec);
        int height = 0;

        if (count > 0) {
            int top = padding / 2;
            if (!ObjectUtils.isNull(labelView)) {
                measureChild(labelView, widthSpec, heightSpec);
                int labelHeight = labelView.getMeasuredHeight();
                int labelWidth = labelView.getMeasuredWidth();

                int lft = 0;
                int rgt = lft + labelWidth;

                // In right-to-left layouts the label is pinned to the right edge instead of the
                // left.
                if(LayoutDirectionUtils.isRtl(getContext())){
                    rgt = width;
                    lft = width - labelWidth;
                }

                labelView.layout(lft, 0, rgt, labelHeight);
                top += labelHeight;
            } else {
                top += padding;
            }

            int rows = (int) Math.ceil(count / 9f);
            height = top + rows * itemSize;
        } else if (!ObjectUtils.isNull(labelView) && showLabel) {
            height = ResourceUtils.dpToPx(0.5f);
        }
        setMeasuredDimension(width, height);
    }

    public void setOnVideoType() {
        showLabel = true;

        // Inflated without attaching, so the label is laid out and drawn only by the code above.
        // The 48dp top padding keeps the cells below it.
        labelView = LayoutInflater.from(getContext()).inflate(LayoutRes2.include_feed_visitor_label, this, false);
        setPadding(padding, ResourceUtils.dpToPx(48f), padding, padding / 2);
    }
}
