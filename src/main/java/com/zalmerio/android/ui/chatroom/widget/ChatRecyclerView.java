/*
 * Chat message list that decides, for each new message, whether to jump to a fixed position or to
 * count the message as unread, depending on how recently the user scrolled by hand.
 * setupAutoScroll must be called first: it sets the target position and delay and registers the
 * listener that records drag times, resets counters at the top and reports scroll direction.
 * scrollToLatest compares the time since the last drag with scrollDelay and reports unread counts
 * through MessageScrollListener. After a jump, the list given to setChatMessage is cut to its
 * first 100 entries.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import com.zalmerio.android.data.model.chatroom.BaseChatModel;

import java.util.ArrayList;

public class ChatRecyclerView extends RecyclerView {
    private boolean isDragging = false;
    private long lastScrollTime = 0;
    /**
     * Milliseconds after the last hand scroll during which new messages are counted instead of
     * scrolled to. Any scroll sets it to 10000, and reaching position 0 sets it to 0.
     */
    private long scrollDelay;
    private MessageScrollListener scrollListener;
    private int scrollPosition;
    /**
     * Marked volatile, so writes to the counter from one thread are visible to reads on another.
     */
    private volatile int unreadCount;
    private int lastFirstVisible;
    private ArrayList<BaseChatModel> messages;

    public ChatRecyclerView(Context context) {
        this(context, null);
    }

    public ChatRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ChatRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Every call registers another scroll listener, so it is meant to run once per view.
     */
    public void setupAutoScroll(int scrollPosition, long scrollDelay) {
        this.scrollPosition = scrollPosition;
        this.scrollDelay = scrollDelay;
        addOnScrollListener(new OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // State 0 is idle and 1 is dragging; the end of a hand drag stamps
                    // lastScrollTime, which starts the delay window.
                    case 0:
                        if (ChatRecyclerView.this.isDragging) {
                            ChatRecyclerView.this.isDragging = false;
                            ChatRecyclerView.this.lastScrollTime = System.currentTimeMillis();
                            return;
                        }
                        return;
                    case 1:
                        ChatRecyclerView.this.isDragging = true;
                        return;
                    default:
                        return;
                }
            }

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ChatRecyclerView.this.scrollDelay = 10000;
                if (scrollListener != null) {
                    // The cast assumes a LinearLayoutManager is installed.
                    int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // With the first item visible, unread count, timestamp and delay are all
                    // cleared, so the next scrollToLatest jumps straight away. This branch returns
                    // before lastFirstVisible is updated.
                    if (firstVisible == 0) {
                        ChatRecyclerView.this.unreadCount = 0;
                        ChatRecyclerView.this.lastScrollTime = 0;
                        ChatRecyclerView.this.scrollDelay = 0;
                        scrollListener.onTopReached();
                        return;
                    } else {
                        // Direction callbacks fire only when the first visible position actually
                        // changed in the tested direction.
                        if (dy < 0 && lastFirstVisible < firstVisible) {
                            scrollListener.onScrollUp();
                        } else if (dy > 0 && lastFirstVisible > firstVisible) {
                            scrollListener.onScrollDown();
                        }
                        lastFirstVisible = firstVisible;
                    }
                }
                if (isDragging) {
                    lastScrollTime = System.currentTimeMillis();
                }
            }
        });
    }

    public void resetScrollState() {
        this.unreadCount = 0;
        this.lastScrollTime = 0;
    }

    public void scrollToLatest() {
        // A lastScrollTime of 0 makes the elapsed time huge, so after a reset the list always
        // jumps. If the last drag was 4 s ago with a 10000 ms delay, the unread count instead goes
        // from, say, 1 to 2, and the listener receives 2.
        if (System.currentTimeMillis() - this.lastScrollTime > this.scrollDelay) {
            if (this.unreadCount > 0) {
                scrollToPosition(this.scrollPosition);
            } else if (this.unreadCount == 0) {
                scrollToPosition(this.scrollPosition);
            } else if (getAdapter().getItemCount() > 0) {
                smoothScrollToPosition(this.scrollPosition);
            }
            this.unreadCount = 0;
            trimMessages();
            return;
        }
        this.unreadCount++;
        if (scrollListener != null) {
            scrollListener.onUnreadChanged(this.unreadCount);
        }
    }

    private void trimMessages() {
        // Removing from the end down to index 100 keeps entries 0 to 99; with 103 messages,
        // indexes 102, 101 and 100 are removed. Going backwards keeps each remaining index valid
        // for its notifyItemRemoved call.
        if (messages != null && messages.size() >= 100) {
            for (int i = messages.size() - 1; i >= 100; i--) {
                messages.remove(i);
                getAdapter().notifyItemRemoved(i);
            }
        }
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setChatMessage(ArrayList<BaseChatModel> messages) {
        this.messages = messages;
    }

    public void setOnChatMessageScrollListener(MessageScrollListener listener) {
        scrollListener = listener;
    }

    public interface MessageScrollListener {
        void onScrollDown();

        void onScrollUp();

        void onTopReached();

        void onUnreadChanged(int i);
    }
}
