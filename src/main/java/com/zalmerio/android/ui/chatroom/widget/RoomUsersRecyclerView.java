/*
 * Extends RecyclerView with a delayed scroll back. Each change of scroll state cancels the pending
 * scrollBack runnable, and when auto scroll is on and the list comes to rest, it posts the
 * runnable again after scrollDelay ms. configureAutoScroll must be called first; until then
 * autoScroll is false and nothing is posted.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.data.network.response.live.LiveUsersResponse;
import com.zalmerio.android.ui.chatroom.adapter.RoomUserAdapter;

/**
 * The room's viewers list. Once the user stops scrolling it, it goes back to scrollPosition after
 * scrollDelay ms (when autoScroll is on).
 */
public class RoomUsersRecyclerView extends RecyclerView {
    private int scrollPosition;
    private long scrollDelay;
    private boolean autoScroll;
    private final Runnable scrollBack = new Runnable() {
        @Override
        public void run() {
            // Skips the scroll when there is no adapter or too few items: position 3 needs at
            // least 4 items.
            if (getAdapter() != null && getAdapter().getItemCount() > scrollPosition) {
                smoothScrollToPosition(scrollPosition);
            }
        }
    };

    public RoomUsersRecyclerView(Context context) {
        super(context);
    }

    public RoomUsersRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void configureAutoScroll(int scrollPosition, long scrollDelay, boolean autoScroll) {
        this.scrollPosition = scrollPosition;
        this.scrollDelay = scrollDelay;
        this.autoScroll = autoScroll;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Because every state change cancels the runnable, a new drag within the delay restarts
        // the wait.
        removeCallbacks(scrollBack);
        if (autoScroll && state == SCROLL_STATE_IDLE) {
            postDelayed(scrollBack, scrollDelay);
        }
    }

    /** New viewers replace the list, each change told to the list so it animates. */
    public void updateUsers(LiveUsersResponse response) {
        // Does nothing when the adapter is unset or is of another type.
        if (getAdapter() instanceof RoomUserAdapter) {
            RoomUserAdapter adapter = (RoomUserAdapter) getAdapter();
            adapter.setResponse(response);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending runnable so it cannot run after the view is detached.
        removeCallbacks(scrollBack);
        super.onDetachedFromWindow();
    }
}
