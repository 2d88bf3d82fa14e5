/*
 * Stand-in for the zyyoona7 "wheelview" library's WheelView, which no registry the build uses
 * serves: a vertical picker of text items, the selected one centred between its neighbours. A
 * drag turns it a row at a time; when it comes to rest the listeners hear the selection.
 * Only the members the app calls.
 */
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    public interface OnWheelChangedListener {
        /** 0 at rest, 1 while dragged. */
        void onWheelScrollStateChanged(int state);

        void onWheelScroll(int scrollOffsetY);

        void onWheelItemChanged(int oldPosition, int newPosition);

        void onWheelSelected(int position);
    }

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<T> data = new ArrayList<>();
    private int visibleItems = 5;
    private int selectedPosition;
    private int selectedItemTextColor = Color.BLACK;
    private int normalItemTextColor = Color.GRAY;
    private float lineSpacing;
    private float refractRatio = 1f;
    private float downY;
    private int downPosition;
    private OnItemSelectedListener<T> onItemSelectedListener;
    private OnWheelChangedListener onWheelChangedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    public void setData(List<T> items) {
        data.clear();
        data.addAll(items);
        selectedPosition = Math.min(selectedPosition, Math.max(0, data.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        onItemSelectedListener = listener;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        onWheelChangedListener = listener;
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public int getNormalItemTextColor() {
        return normalItemTextColor;
    }

    public void setTextSize(int px) {
        paint.setTextSize(px);
        requestLayout();
    }

    /** The space between rows; isDp: the value is in dp. */
    public void setLineSpacing(float spacing, boolean isDp) {
        lineSpacing = isDp ? spacing * getResources().getDisplayMetrics().density : spacing;
        requestLayout();
    }

    /** How much smaller the rows away from the selected one are drawn (1: the same). */
    public void setRefractRatio(float ratio) {
        refractRatio = ratio;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    /**
     * smoothScroll is ignored here: this stub jumps straight to the position and reports it to the
     * listeners, whereas the library's wheel animates its scroll to the position when smoothScroll
     * is true.
     */
    public void setSelectedItemPosition(int position, boolean smoothScroll) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        select(position);
    }

    private float rowHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent + lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(rowHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float baseline = -(paint.ascent() + paint.descent()) / 2f;
        float textSize = paint.getTextSize();
        for (int offset = -visibleItems / 2; offset <= visibleItems / 2; offset++) {
            int position = selectedPosition + offset;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            boolean selected = offset == 0;
            paint.setColor(selected ? selectedItemTextColor : normalItemTextColor);
            paint.setTextSize(selected ? textSize : textSize * refractRatio);
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f, centerY + offset * row + baseline, paint);
        }
        paint.setTextSize(textSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = selectedPosition;
                if (onWheelChangedListener != null) {
                    onWheelChangedListener.onWheelScrollStateChanged(SCROLL_STATE_DRAGGING);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                int dy = (int) (downY - event.getY());
                int position = Math.max(0, Math.min(data.size() - 1, downPosition + Math.round(dy / rowHeight())));
                if (onWheelChangedListener != null) {
                    onWheelChangedListener.onWheelScroll(dy);
                }
                if (position != selectedPosition) {
                    int old = selectedPosition;
                    selectedPosition = position;
                    invalidate();
                    if (onWheelChangedListener != null) {
                        onWheelChangedListener.onWheelItemChanged(old, position);
                    }
                }
                return true;
            }
            // The wheel stops at the row the drag left it on. This stub has no fling, unlike the
            // library, whose wheel keeps turning after a fast swipe and only settles, and reports
            // its selection, once the motion ends.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                select(selectedPosition);
                if (onWheelChangedListener != null) {
                    onWheelChangedListener.onWheelScrollStateChanged(SCROLL_STATE_IDLE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int position) {
        selectedPosition = position;
        invalidate();
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelSelected(position);
        }
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(position), position);
        }
    }
}
