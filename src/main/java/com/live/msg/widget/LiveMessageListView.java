/*
 * Chat message list that keeps scrolling to the newest item unless content is pressed or the user
 * has scrolled away from the bottom. It registers itself as its own scroll listener. Any listener
 * passed to setOnScrollListener is kept as a secondary listener and is called after the list's own
 * state updates. autoScrollBottom is cleared by touch scrolling and restored when scrolling stops
 * with the last item visible; contentPressed is set from outside.
 */
package com.live.msg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.core.view.ViewCompat;

public class LiveMessageListView extends ListView implements AbsListView.OnScrollListener {
    private boolean contentPressed = false;
    private boolean autoScrollBottom = true;
    /**
     * Caller's listener; the framework's listener slot always holds this view.
     */
    private AbsListView.OnScrollListener mUserScrollListener;

    public LiveMessageListView(Context context) {
        super(context);
        init();
    }

    /**
     * Uses super.setOnScrollListener because the overridden setter only stores the caller's
     * listener. With transcript mode disabled, scrolling to the bottom happens only in
     * handleDataChanged.
     */
    private void init() {
        //消息列表监听
        super.setOnScrollListener(this);
        // 聊天消息设置
        setTranscriptMode(TRANSCRIPT_MODE_DISABLED);
    }


    public boolean canAutoScroll() {
        return !contentPressed && autoScrollBottom;
    }

    public boolean isContentPressed() {
        return contentPressed;
    }

    //不阻断事件传输
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each press, asks parents not to intercept the gesture; the event is always reported
        // as handled.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            requestDisallowInterceptTouchEvent(true);
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void handleDataChanged() {
        super.handleDataChanged();
        // 触摸，弹起：自动滚到底部
        final int count = getCount();
        // When auto-scroll is allowed and the last item is not visible, the scroll is posted to
        // the next animation frame; count is captured when it is posted.
        if (!contentPressed && autoScrollBottom) {
            if (count > 0) {
                final int lastVisiblePosition = getLastVisiblePosition();
                if (lastVisiblePosition < count - 1) {
                    ViewCompat.postOnAnimation(this, new Runnable() {
                        @Override
                        public void run() {
                            smoothScrollToPosition(count);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mUserScrollListener != null) {
            mUserScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 手动触摸：不自动滚到底部
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            autoScrollBottom = false;
        }
        // 停止触摸：回到底部，自动滚到底部
        else if (scrollState == SCROLL_STATE_IDLE) {
            // Coming to rest with the last item visible turns auto-scroll back on, for example at
            // count 20 with last visible position 19.
            if (!autoScrollBottom) {
                int lastPosition = getLastVisiblePosition();
                if (lastPosition >= getCount() - 1) {
                    autoScrollBottom = true;
                }
            }
        }
        if (mUserScrollListener != null) {
            mUserScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    public void setAutoScrollBottom(boolean autoScrollBottom) {
        this.autoScrollBottom = autoScrollBottom;
    }


    public void setConentPressed(boolean contentPressed) {
        this.contentPressed = contentPressed;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mUserScrollListener = l;
    }


    public LiveMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public LiveMessageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


}
