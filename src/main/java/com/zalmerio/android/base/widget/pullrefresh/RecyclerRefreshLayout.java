/*
 * Lays out one list with a refresh view above it, and moves both down by offset pixels as a
 * downward pull goes on. onInterceptTouchEvent takes the gesture once the finger has moved down
 * past the touch slop while the list is at its top. onTouchEvent then sets offset from the
 * converter. On release it either opens to the refresh distance and calls the listener, or snaps
 * back to 0. Every change of offset goes through moveTo, which sets the refresh view's visibility
 * and asks for a new layout.
 */
package com.zalmerio.android.base.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.zalmerio.android.ui.feed.refresh.DragDistanceConverter;

/**
 * Pull to refresh over a list (its one child): pulled down at the list's top, the list follows the
 * finger as the converter says, with the refresh view above it; let go past the refresh distance,
 * it stays open and the listener refreshes until setRefreshing(false) closes it.
 */
public class RecyclerRefreshLayout extends ViewGroup {
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Sixty dp in pixels: at density 3 that is 180.
     */
    private final float refreshDistance;
    private final int touchSlop;
    private View refreshView;
    private DragDistanceConverter converter = new DragDistanceConverter();
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    /**
     * The number of pixels the list sits below its padded top; the refresh view's bottom edge
     * follows it.
     */
    private int offset;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshDistance = 60 * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The view shown above the list while it is pulled or refreshing. */
    public void setRefreshView(View view, ViewGroup.LayoutParams params) {
        if (refreshView != null) {
            removeView(refreshView);
        }
        refreshView = view;
        addView(view, params);
        // A view added while the layout is closed stays hidden until a pull moves the list.
        view.setVisibility(offset > 0 ? VISIBLE : GONE);
    }

    public void setDragDistanceConverter(DragDistanceConverter converter) {
        this.converter = converter;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Opening moves straight to the refresh distance cut to an int and does not call the
        // listener; closing returns to 0.
        moveTo(refreshing ? (int) refreshDistance : 0);
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            // The list is the first child that isn't the refresh view, wherever that view was
            // added.
            if (getChildAt(i) != refreshView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void moveTo(int offset) {
        this.offset = offset;
        if (refreshView != null) {
            refreshView.setVisibility(offset > 0 ? VISIBLE : GONE);
        }
        // The new offset takes effect in onLayout.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View target = target();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (refreshView != null) {
            // The refresh view keeps the size from its own layout params, unlike the list, which
            // fills the padded area exactly.
            measureChild(refreshView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = target();
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        if (target != null) {
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        if (refreshView != null) {
            // Centred across the whole width, with padding not counted.
            int headerLeft = (getMeasuredWidth() - refreshView.getMeasuredWidth()) / 2;
            refreshView.layout(headerLeft, top - refreshView.getMeasuredHeight(),
                    headerLeft + refreshView.getMeasuredWidth(), top);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View target = target();
        if (refreshing || target == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 24 px and a down at y 300, a move to y 330 starts the drag, but
                // only if the list can't scroll further up.
                if (!dragging && event.getY() - downY > touchSlop && !target.canScrollVertically(-1)) {
                    dragging = true;
                }
                break;
            default:
                dragging = false;
                break;
        }
        // Once this is true, the list gets a cancel and the rest of the gesture comes to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) {
                    // The pull is measured from the down point, slop included, and the converter's
                    // float result is cut to whole pixels.
                    moveTo((int) converter.convert(event.getY() - downY, refreshDistance));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (!refreshing && offset >= refreshDistance) {
                    // Refreshing is set before the listener runs, so a listener that calls
                    // setRefreshing(false) at once closes the view.
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else if (!refreshing) {
                    // A short pull springs back to the top.
                    moveTo(0);
                }
                return true;
            default:
                // Other actions, such as extra pointers, go to the default handling.
                return super.onTouchEvent(event);
        }
    }
}
