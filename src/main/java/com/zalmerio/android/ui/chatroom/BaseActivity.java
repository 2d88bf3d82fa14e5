package com.zalmerio.android.ui.chatroom;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The live room screens' base: after injection it sets up the room's data (initRoomData) and then
 * its views (initLayout), and gives the room one main-thread handler for its timed messages
 * (handleMessage).
 */
public abstract class BaseActivity extends com.zalmerio.android.injection.BaseActivity {
    private boolean destroyed;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!destroyed) {
                BaseActivity.this.handleMessage(msg);
            }
        }
    };

    @Override
    protected void initViews() {
        initRoomData();
        initLayout();
    }

    protected void initRoomData() {
    }

    protected void initLayout() {
    }

    /** The room's timed messages, on the main thread, until the screen is destroyed. */
    protected void handleMessage(Message msg) {
    }

    /** Tells the share stats that this screen broadcasts. */
    protected void reportBroadcastEvent() {
    }

    /** Drops the room's pending messages and callbacks. */
    protected void releaseRoom() {
        handler.removeCallbacksAndMessages(null);
    }

    protected void sendEmptyMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    protected void sendDelayedMessage(int what, long delayMillis) {
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    protected void removeMessages(int what) {
        handler.removeMessages(what);
    }

    protected void post(Runnable runnable) {
        handler.post(runnable);
    }

    protected void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public boolean isActivityDestroyed() {
        return destroyed || isDestroyed();
    }

    /** The room takes no more taps or keys once it is closing. */
    protected boolean isRoomLocked() {
        return isFinishing() || isActivityDestroyed();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
