package com.zalmerio.android.ui.main.widget;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 拦截CoordinatorLayout Touch事件
 */

public class InterceptCoordinatorLayout extends CoordinatorLayout {
    /**
     * First child, treated as a header whose touches the layout never intercepts.
     */
    private View headerView ;
    private int headerHeight;
    public InterceptCoordinatorLayout(Context context) {
        super(context);
    }

    public InterceptCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Taken once after inflation; children added later do not change it.
        headerView = getChildAt(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(headerView != null){
            // getHeight reports the last layout, so the value lags one pass and is 0 before the
            // first layout.
            headerHeight = headerView.getHeight();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches at or above the header's bottom edge go straight to the children; with
        // headerHeight 0 only y of 0 or less is excluded.
        if(ev.getY() <= headerHeight)
        {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
