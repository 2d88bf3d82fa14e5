/*
 * Base behavior that turns vertical nested scrolls and flings into a direction of 1 for down or -1
 * for up and hands it to the two abstract methods. Only vertical nested scrolls are accepted. The
 * direction is kept in instance fields that persist across gestures, and it changes only when dy
 * reverses sign against the running total or on the first scroll ever seen.
 */
package com.zalmerio.android.ui.main.behavior;

import android.content.Context;
import android.os.Parcelable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.View;

public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * Running sum of dy since the last reversal; its sign is compared with each new dy.
     */
    private int accumulatedDy = 0;
    /**
     * Last detected direction; never reset, so a later gesture starts from the previous one.
     */
    private int scrollDirection = 0;
    /**
     * Lets the very first event set a direction even though accumulatedDy starts at 0 and could
     * never oppose it.
     */
    private boolean firstScroll = true;

    public VerticalScrollingBehavior() {
        super();
    }

    public VerticalScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, V child, View directTargetChild, View target, int nestedScrollAxes) {
        // 2 is the vertical scroll axis flag
        return ((nestedScrollAxes & 2) != 0);
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout parent, V child, View directTargetChild, View target, int nestedScrollAxes) {
        super.onNestedScrollAccepted(parent, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target,
                                  int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // scrollDirection: 1 down, -1 up
        if (dy > 0 && (accumulatedDy < 0 || firstScroll)) {
            accumulatedDy = 0;
            scrollDirection = 1;
        } else if (dy < 0 && (accumulatedDy > 0 || firstScroll)) {
            accumulatedDy = 0;
            scrollDirection = -1;
        }
        accumulatedDy += dy;
        firstScroll = false;
        onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, scrollDirection);
    }

    public abstract void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target,
                                           int dx, int dy, int[] consumed, int scrollDirection);

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {
        super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        // A zero vertical velocity counts as up.
        scrollDirection = velocityY > 0 ?
                1 :
                -1;
        return onNestedDirectionFling(coordinatorLayout, child, target, velocityX, velocityY, scrollDirection);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    protected abstract boolean onNestedDirectionFling(CoordinatorLayout coordinatorLayout, V child,
                                                      View target, float velX, float velY, int scrollDirection);

    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child, WindowInsetsCompat insets) {
        return super.onApplyWindowInsets(coordinatorLayout, child, insets);
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout coordinatorLayout, V child) {
        return super.onSaveInstanceState(coordinatorLayout, child);
    }


}
