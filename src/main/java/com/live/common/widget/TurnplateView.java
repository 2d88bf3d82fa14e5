package com.live.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.live.common.ui.turnplate.adapter.TurnplateAdapter;

/**
 * The turnplate's wheel: one slice a prize of its adapter, clockwise from the pointer at the top,
 * each with its amount; it redraws when the prizes change.
 */
public class TurnplateView extends View {

    private static final int[] SLICE_COLORS = {0xFFFFB300, 0xFF7E57C2, 0xFF26A69A};

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };
    private TurnplateAdapter adapter;

    public TurnplateView(Context context) {
        this(context, null);
    }

    public TurnplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(TurnplateAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(observer);
        }
        invalidate();
    }

    /** The clockwise angle from the top to the middle of the item's slice. */
    public float getItemRotation(int index) {
        return (index + 0.5f) * 360f / adapter.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (count == 0 || radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / count;
        for (int i = 0; i < count; i++) {
            // two colours in turn; with an odd count the last slice takes a third beside the first
            slicePaint.setColor(i == count - 1 && count % 2 == 1 && count > 1 ? SLICE_COLORS[2] : SLICE_COLORS[i % 2]);
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, slicePaint);
            double middle = Math.toRadians(-90 + getItemRotation(i));
            canvas.drawText(adapter.getItemText(i), cx + (float) Math.cos(middle) * radius * 0.65f,
                    cy + (float) Math.sin(middle) * radius * 0.65f, textPaint);
        }
    }
}
