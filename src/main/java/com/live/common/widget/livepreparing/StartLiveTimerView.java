/*
 * Counts down with one Runnable that posts itself again. startTimer shows 3 and schedules tick;
 * each tick lowers the count and posts itself again while the count stays above 0; the tick that
 * reaches 0 calls the callback instead.
 */
package com.live.common.widget.livepreparing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The countdown before a live or a call starts: shows 3, 2, 1 a second apart, then tells its
 * callback that the time is up.
 */
public class StartLiveTimerView extends AppCompatTextView {

    public interface TimerDownCallback {
        void onTimerDown();
    }

    private static final int FROM = 3;
    private static final long TICK_MS = 1000L;

    private TimerDownCallback callback;
    private int remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Starting from 3, the ticks at 1s and 2s show 2 and 1, and the tick at 3s reaches 0
            // and calls back, leaving "1" on screen.
            remaining--;
            if (remaining > 0) {
                setText(String.valueOf(remaining));
                postDelayed(this, TICK_MS);
            } else if (callback != null) {
                callback.onTimerDown();
            }
        }
    };

    public StartLiveTimerView(Context context) {
        this(context, null);
    }

    public StartLiveTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setTimerDownCallback(TimerDownCallback callback) {
        this.callback = callback;
    }

    public void startTimer() {
        // Drops any pending tick first, so a restart never runs two countdowns at double speed.
        removeCallbacks(tick);
        remaining = FROM;
        setText(String.valueOf(remaining));
        postDelayed(tick, TICK_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached view stops counting and never calls back; the countdown does not resume when
        // the view is attached again.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
