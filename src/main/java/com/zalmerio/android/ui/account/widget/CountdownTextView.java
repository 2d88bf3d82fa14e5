/*
 * Shows a seconds countdown as text such as "5s", driven by a handler message that fires once a
 * second. setCountTime sets and shows the count; start() notifies the listener and queues the
 * first tick. Each tick decrements, redraws and queues the next one. When a tick finds the count
 * at zero, stop() notifies the listener and removes any queued tick.
 */
package com.zalmerio.android.ui.account.widget;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalmerio.android.common.WeakHandler;

public class CountdownTextView extends TextView {

    private CountdownListener listener;
    private int remainingSeconds;
    private CountdownHandler handler = new CountdownHandler(this);

    public CountdownTextView(Context context) {
        this(context, null);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountdownListener(CountdownListener listener) {
        this.listener = listener;
    }

    /**
     * Only sets and shows the count, e.g. 30 shows "30s"; it neither starts nor cancels ticking.
     */
    public void setCountTime(int seconds) {
        remainingSeconds = seconds;
        updateText();
    }

    public void start() {
        if (listener != null)
            listener.onCountdownStart();

        scheduleTick();
    }

    private void scheduleTick() {
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    private void cancelTick() {
        handler.removeMessages(1);
    }

    public void stop() {
        if (listener != null)
            listener.onCountdownStop();

        cancelTick();
    }

    /**
     * Each delivered tick takes one second off and queues the next, so setCountTime(3) then
     * start() shows 2s, 1s and 0s after one, two and three seconds, and the fourth tick finds 0
     * and calls stop().
     */
    private void tick() {
        if (remainingSeconds <= 0) {
            stop();
        } else {
            remainingSeconds--;
            updateText();
            scheduleTick();
        }
    }

    private void updateText() {
        setText(remainingSeconds + "s");
    }

    // Delivers the once-per-second tick while the view is still referenced.
    static class CountdownHandler extends WeakHandler {

        public CountdownHandler(Object target) {
            super(target);
        }

        @Override
        protected void handleMessage(Object target, Message msg) {
            // With no target there is no view to update, so the message is dropped and no further
            // tick is queued, which ends the chain.
            if (target == null) return;

            if (msg.what == 1) {
                ((CountdownTextView) target).tick();
            }
        }
    }

    public interface CountdownListener {
        void onCountdownStart();

        void onCountdownStop();
    }
}
