/*
 * Slides a bottom view down out of sight while content scrolls down and back into place when it
 * scrolls up. Each pre-scroll or fling is reduced to a direction of -1 or 1, and the hidden flag
 * makes only a change of direction start a new animation. A single lazily created animator is
 * reused, and any run in progress is cancelled before the next one starts.
 */
package com.zalmerio.android.ui.main.behavior;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

public class BottomNavigationBehavior<V extends View> extends VerticalScrollingBehavior<V> {
    private static final Interpolator interpolator = new LinearOutSlowInInterpolator();

    private ViewPropertyAnimatorCompat animator;
    /**
     * Target state rather than current position: it flips before the animation runs.
     */
    private boolean hidden = false;

    public BottomNavigationBehavior() {
        super();
    }

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target,
                                  int dx, int dy, int[] consumed, int scrollDirection) {
        // The last argument is the scroll type; the direction comes from dy.
        slideForDirection(child, dy > 0 ? 1 : (dy < 0 ? -1 : 0));
    }

    // scrollDirection: -1 up, 1 down
    private void slideForDirection(V child, int scrollDirection) {
        // Flipping the flag first means further events in the same direction do nothing while the
        // slide is still running.
        if (scrollDirection == -1 && hidden) {
            hidden = false;
            translateY(child, 0);
        } else if (scrollDirection == 1 && !hidden) {
            hidden = true;
            // Translating by the view's own height moves it just past the bottom edge it is laid
            // out on.
            translateY(child, child.getHeight());
        }
    }

    @Override
    protected boolean onNestedDirectionFling(CoordinatorLayout coordinatorLayout, V child,
                                             View view, float velocityX, float velocityY,
                                             int scrollDirection) {
        slideForDirection(child, scrollDirection);
        // Returned through the base's onNestedFling as its result.
        return true;
    }

    private void translateY(V view, int targetValue) {
        ensureAnimator(view);
        animator.translationY(targetValue).start();
    }

    /**
     * The animator is bound to the child passed on the first call. Cancelling a running slide lets
     * a reversal start from the current translation instead of jumping.
     */
    private void ensureAnimator(V child) {
        if (animator == null) {
            animator = ViewCompat.animate(child);
            animator.setDuration(300);
            animator.setInterpolator(interpolator);
        } else {
            animator.cancel();
        }
    }
}
