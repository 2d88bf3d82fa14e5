/*
 * Turns a single tap on a list row into a call to onItemClick with the list's adapter, the tapped
 * row and its adapter position. A gesture detector sees every event on its way down to the rows.
 * It calls onItemClick only for a row of a BaseRecyclerAdapter, and it intercepts the tap only
 * when consumeTap is set.
 */
package com.zalmerio.android.base.recycler.adapter.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.base.recycler.adapter.BaseRecyclerAdapter;

/**
 * Hears taps on a list's rows and hands on the tapped row. Taken (consumeTap), a tap goes no
 * further; else the row's own views get it too.
 */
public abstract class ItemTouchListener implements RecyclerView.OnItemTouchListener {
    private final boolean consumeTap;
    /**
     * Made lazily on the first intercepted event and bound to that list, so one instance serves
     * one RecyclerView.
     */
    private GestureDetector detector;

    public ItemTouchListener(boolean consumeTap) {
        this.consumeTap = consumeTap;
    }

    public abstract void onItemClick(BaseRecyclerAdapter recyclerAdapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull final RecyclerView recyclerView, @NonNull MotionEvent event) {
        if (detector == null) {
            detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    int position = row == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(row);
                    // A tap between rows, on a row not yet given a position, or on a list whose
                    // adapter is not a BaseRecyclerAdapter goes unhandled.
                    if (position == RecyclerView.NO_POSITION || !(recyclerView.getAdapter() instanceof BaseRecyclerAdapter)) {
                        return false;
                    }
                    onItemClick((BaseRecyclerAdapter) recyclerView.getAdapter(), row, position);
                    return true;
                }
            });
        }
        // Intercepting on the tap's up event sends the row a cancel, which keeps its own click
        // from firing.
        return detector.onTouchEvent(event) && consumeTap;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
