package com.google.android.material.appbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * The app bar's behaviour that lets the list be pulled on past its top: the bar moves down with
 * the pull, the offset listener hears how far, and let go it springs back; let go past the
 * refresh distance, the refresh listener hears the refresh before it springs back, and the end of
 * the spring.
 */
public class AppBarLayoutSpringBehavior extends AppBarLayout.Behavior {
    /** Hears how far the bar is pulled down. */
    public interface OnSpringOffsetListener {
        void onSpringOffset(int offset);
    }

    /** Hears a pull let go past the refresh distance, and the spring back's end. */
    public interface OnSpringRefreshListener {
        void onSpringRefresh();

        void onSpringBackEnd();
    }

    private OnSpringOffsetListener offsetListener;
    private OnSpringRefreshListener refreshListener;
    private int refreshDistance;
    private int springOffset;
    private ValueAnimator springBack;

    public AppBarLayoutSpringBehavior() {
    }

    public AppBarLayoutSpringBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSpringOffsetListener(OnSpringOffsetListener listener) {
        offsetListener = listener;
    }

    public void setOnSpringRefreshListener(OnSpringRefreshListener listener) {
        refreshListener = listener;
    }

    /** The pull past which letting go refreshes. */
    public void setRefreshDistance(int distance) {
        refreshDistance = distance;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        if (springBack != null) {
            springBack.cancel();
        }
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
                || (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                               @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, @NonNull int[] consumed) {
        if (dyUnconsumed < 0 && type == ViewCompat.TYPE_TOUCH && getTopAndBottomOffset() == 0) {
            // past the top: the bar follows half the pull
            setSpringOffset(child, springOffset - dyUnconsumed / 2);
            consumed[1] += dyUnconsumed;
            return;
        }
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                type, consumed);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (springOffset > 0 && dy > 0) {
            int taken = Math.min(dy, springOffset);
            setSpringOffset(child, springOffset - taken);
            consumed[1] = taken;
            return;
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                                   @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        if (springOffset <= 0) {
            return;
        }
        if (springOffset >= refreshDistance && refreshListener != null) {
            refreshListener.onSpringRefresh();
        }
        springBack = ValueAnimator.ofInt(springOffset, 0).setDuration(200);
        springBack.addUpdateListener(animation -> setSpringOffset(child, (int) animation.getAnimatedValue()));
        springBack.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (refreshListener != null) {
                    refreshListener.onSpringBackEnd();
                }
            }
        });
        springBack.start();
    }

    private void setSpringOffset(AppBarLayout child, int offset) {
        springOffset = Math.max(0, offset);
        child.setTranslationY(springOffset);
        if (offsetListener != null) {
            offsetListener.onSpringOffset(springOffset);
        }
    }
}
