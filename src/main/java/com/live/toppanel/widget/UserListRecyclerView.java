/*
 * Turns a tap on the list into a click on the list view itself while still letting RecyclerView
 * scroll. dispatchTouchEvent records where the press started and marks the gesture as moved once
 * it passes the touch slop. On release it calls performClick only for a gesture that stayed still.
 */
package com.live.toppanel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class UserListRecyclerView extends RecyclerView {

    /**
     * Reset to false on each ACTION_DOWN and checked on ACTION_UP together with moved.
     */
    private boolean suppressClick = false;
    private int downX;
    private int downY;
    private boolean moved = false;

    public UserListRecyclerView(Context context) {
        super(context);
    }

    public UserListRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserListRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                suppressClick = false;
                moved = false;
                // Asks ancestors not to intercept the rest of this gesture, so an enclosing scroll
                // container does not take the touch away from the list.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Reaching the slop on either axis counts: with a slop of 24 px, a 30 px sideways
                // drag sets moved even when vertical travel is 0.
                if (Math.abs(ev.getX() - downX) >= ViewConfiguration.get(getContext()).getScaledTouchSlop() ||
                        Math.abs(ev.getY() - downY) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && !suppressClick) {
                    performClick();
                }
                break;
        }
        // Every event still reaches RecyclerView, so scrolling and item touches work whether or
        // not a click was fired.
        return super.dispatchTouchEvent(ev);
    }

}
