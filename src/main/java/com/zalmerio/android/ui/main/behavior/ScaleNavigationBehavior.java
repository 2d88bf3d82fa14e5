/*
 * Shrinks and fades a view to nothing while content scrolls down, and restores it on scrolling up,
 * but only while the stored scroll target's content is taller than the target. Callers pass the
 * target through updateForScrollTarget, which also restores the view at once if the new target
 * cannot scroll. Direction changes reach scaleTo through scaleForDirection, and the scaledDown
 * flag decides both which animation runs and what the shared animator listener does with
 * visibility at its start and end.
 */
package com.zalmerio.android.ui.main.behavior;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

public class ScaleNavigationBehavior<V extends View> extends VerticalScrollingBehavior<V> {
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();

    private ViewPropertyAnimatorCompat animator;
    private boolean scaledDown = false;

    /**
     * Null until updateForScrollTarget runs, and isScrollable returns false for null, so nested
     * scrolls are refused until then.
     */
    private View scrollTarget;

    public ScaleNavigationBehavior(Context context) {
        this(context, null);
    }

    public ScaleNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateForScrollTarget(V child, View scrollTarget) {
        this.scrollTarget = scrollTarget;

        // Restores a shrunk view when the new target's content fits, so the view cannot stay
        // hidden with no scroll left to bring it back.
        if (!isScrollable(child, scrollTarget)) {
            if (scaledDown) {
                scaledDown = false;
                scaleTo(child, 1);
            }
        }
    }

    /**
     * Strict comparison: content of 1200 in a 1200-high view is not scrollable. Views other than
     * RecyclerView or NestedScrollView have a range of 0 and never qualify.
     */
    public boolean isScrollable(V participant, View child) {
        if (child == null || participant == null) {
            return false;
        }
        int contentMax = 0;
        int height = child.getHeight();
        if (child instanceof RecyclerView) {
            contentMax = ((RecyclerView) child).computeVerticalScrollRange();
        } else if (child instanceof NestedScrollView) {
            contentMax = ((NestedScrollView) child).computeVerticalScrollRange();
        }

        return contentMax > height;
    }


    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, V child, View directTargetChild, View target, int nestedScrollAxes) {
        if (isScrollable(child, scrollTarget)) {
            return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
        } else {
            return false;
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int scrollDirection) {
        // The last argument is the scroll type; the direction comes from dy.
        scaleForDirection(child, dy > 0 ? 1 : (dy < 0 ? -1 : 0));
    }

    // scrollDirection: -1 up, 1 down
    private void scaleForDirection(V child, int scrollDirection) {
        // The flag flips before scaleTo starts the animation, and the listener reads it as the
        // target state.
        if (scrollDirection == -1 && scaledDown) {
            scaledDown = false;
            scaleTo(child, 1);
        } else if (scrollDirection == 1 && !scaledDown) {
            scaledDown = true;
            scaleTo(child, 0);
        }
    }

    @Override
    protected boolean onNestedDirectionFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, int scrollDirection) {
        scaleForDirection(child, scrollDirection);
        return true;
    }

    private void scaleTo(V view, float value) {
        ensureAnimator(view);

        // The same value drives scale and alpha, so 0 means invisible and zero-sized and 1 means
        // full size and opaque.
        animator
                .scaleX(value)
                .scaleY(value)
                .alpha(value)   // 跟随透明度渐变
                .start();
    }

    public boolean isScaledDown() {
        return scaledDown;
    }

    /**
     * Only the first child passed is ever animated. Any later call cancels the running animation
     * so a reversal continues from the current scale.
     */
    private void ensureAnimator(final V child) {
        if (animator == null) {
            animator = ViewCompat.animate(child);
            animator.setDuration(200);
            animator.setInterpolator(interpolator);
            animator.setListener(new ViewPropertyAnimatorListener() {
                // Per-run flag that keeps a cancelled shrink from hiding the view when the
                // animator still reports its end after the cancel.
                private boolean cancelled;

                @Override
                public void onAnimationStart(View view) {
                    cancelled = false;
                    // When growing, the view must be visible before the scale-up begins, because a
                    // completed shrink left it INVISIBLE.
                    if (!scaledDown) {
                        child.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(View view) {
                    // Hide only after a shrink that ran to completion; a shrink cut short by a
                    // reversal leaves the view visible.
                    if (scaledDown && !cancelled) {
                        child.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(View view) {
                    cancelled = true;
                }
            });
        } else {
            animator.cancel();
        }
    }

}
