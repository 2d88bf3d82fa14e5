/*
 * Draws the slices given to setData as wedges of a circle filling the largest square centred in
 * the view, then covers the middle with a disc to turn the pie into a ring; each setter asks for a
 * redraw.
 */
package com.lanvalix.md.income.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The income ring: one arc a slice, in list order from the top, clockwise, each as large as its
 * share of the total; the middle is filled with the inner colour.
 */
public class PieGraphView extends View {

    public static class PieSlice {
        public float value;
        public int color;
    }

    public static class PieData {
        public PieSlice[] slices;
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private PieData data;
    private float ringWidthFactor = 1f;
    private int innerColor;

    public PieGraphView(Context context) {
        super(context);
    }

    public PieGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** The ring's width as a part of the radius: 1 draws a full pie. */
    public void setRingWidthFactor(float ringWidthFactor) {
        this.ringWidthFactor = ringWidthFactor;
        invalidate();
    }

    public void setInnerColor(int innerColor) {
        this.innerColor = innerColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.slices == null) {
            return;
        }
        float total = 0;
        for (PieSlice slice : data.slices) {
            total += slice.value;
        }
        // With no slices, or a total of zero or less, nothing is drawn, which also keeps the
        // division below from dividing by zero.
        if (total <= 0) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Angles start at -90 degrees, the top of the circle, and grow clockwise.
        float start = -90f;
        for (PieSlice slice : data.slices) {
            // Values 1 and 3 give sweeps of 90 and 270 degrees; passing true for useCenter draws
            // each as a filled wedge.
            float sweep = 360f * slice.value / total;
            paint.setColor(slice.color);
            canvas.drawArc(bounds, start, sweep, true, paint);
            start += sweep;
        }
        // The disc's radius is what the ring leaves: radius 100 and factor 0.3 give a disc of 70,
        // a ring 30 wide.
        if (ringWidthFactor < 1f) {
            paint.setColor(innerColor);
            canvas.drawCircle(cx, cy, radius * (1f - ringWidthFactor), paint);
        }
    }
}
