/*
 * A FrameLayout that sits in the middle of a nested-scroll chain. As a parent it accepts vertical
 * nested scrolls from its descendants, and as a child it relays each scroll, pre-scroll and fling
 * to its own nested-scrolling parent through the AndroidX helpers. It never consumes any distance
 * itself. Each pre-scroll is also reported to an optional NestedNotifyCallback after the outer
 * parent has had its turn. onNestedScrollAccepted and onStopNestedScroll open and close the
 * outward scroll, so the dispatch calls have a parent to reach in between.
 */
package com.lanvalix.md.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;

public class NestedNotifyLayout extends FrameLayout implements
        NestedScrollingParent, NestedScrollingChild {

    public NestedNotifyLayout(@NonNull Context context) {
        super(context);
        initHelpers(context);
    }

    public NestedNotifyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initHelpers(context);
    }

    public NestedNotifyLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelpers(context);
    }

    /**
     * Every override below dereferences these helpers. childHelper has to exist before
     * setNestedScrollingEnabled runs, because that call goes through the override into
     * childHelper.
     */
    private void initHelpers(Context context) {
        parentHelper = new NestedScrollingParentHelper(this);
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    private NestedScrollingParentHelper parentHelper;
    private NestedScrollingChildHelper childHelper;

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Flings from descendants go straight up the chain; the result is whatever the outer
        // parent reports.
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // The outer parent consumes first and writes into consumed. The callback then gets the
        // original dx and dy, not the part that is left.
        dispatchNestedPreScroll(dx, dy, consumed, null);

        NestedNotifyCallback cb = this.notifyCallback;
        if (cb != null) {
            cb.onPreScroll(dx, dy);
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Whatever the descendant left unconsumed is offered to the outer parent unchanged.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
        // Only the vertical axis is requested outward, whatever axes the descendant asked for.
        startNestedScroll(SCROLL_AXIS_VERTICAL);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        parentHelper.onStopNestedScroll(target);
        // This pairs with startNestedScroll in onNestedScrollAccepted and closes the outward
        // scroll.
        stopNestedScroll();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        // Only scrolls that include the vertical axis are accepted, so a horizontal-only scroll
        // from a descendant is never relayed.
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    /**
     * Null means no one is notified; it is read once per pre-scroll.
     */
    private NestedNotifyCallback notifyCallback;

    public void setNestedNotifyCallback(NestedNotifyCallback cb) {
        this.notifyCallback = cb;
    }

    public interface NestedNotifyCallback {
        void onPreScroll(int dx, int dy);
    }
}
