/*
 * Queues the transient bars so that one is current and at most one waits. show records the
 * newcomer as next and either shows it at once or asks the current bar to dismiss; remove then
 * promotes next. Timers are main-looper messages whose obj is the Record, so
 * removeCallbacksAndMessages(record) cancels only that record's timer. All state sits behind lock,
 * and a bar must report onShown to start its timer and remove once it has gone.
 */
package com.zalmerio.android.ui.widget.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * The top bars' queue: one shows at a time; a newer one first dismisses the one on show, and each
 * is dismissed when its time is up (paused while it is touched or dragged).
 */
final class SnackbarManager {
    /**
     * Times for Snackbar.LENGTH_SHORT and LENGTH_LONG; schedule maps the constants to these.
     */
    private static final int SHORT_MS = 1500;
    private static final int LONG_MS = 2750;
    private static final SnackbarManager INSTANCE = new SnackbarManager();

    interface Callback {
        void onShow();

        void onDismiss(int event);
    }

    private static final class Record {
        final Callback callback;
        int duration;
        boolean paused;

        Record(int duration, Callback callback) {
            this.duration = duration;
            this.callback = callback;
        }
    }

    private final Object lock = new Object();
    /**
     * Runs on the main thread; message.obj is the Record whose time ran out.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        timeout((Record) message.obj);
        return true;
    });
    private Record current;
    private Record next;

    static SnackbarManager getInstance() {
        return INSTANCE;
    }

    void show(int duration, Callback callback) {
        synchronized (lock) {
            // Showing the bar already current only takes the new duration and restarts its timer.
            if (isCurrent(callback)) {
                current.duration = duration;
                schedule(current);
                return;
            }
            // Overwrites any bar still waiting, so only the newest waits.
            next = new Record(duration, callback);
            if (current != null) {
                // Only asks the current bar to go; next shows once that bar calls remove.
                cancel(current, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE);
            } else {
                showNext();
            }
        }
    }

    void dismiss(Callback callback, int event) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                cancel(current, event);
            } else if (next != null && next.callback == callback) {
                cancel(next, event);
            }
        }
    }

    /** The bar has come in: its time starts. */
    void onShown(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                schedule(current);
            }
        }
    }

    /** The bar has gone: the next one shows. */
    void remove(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                current = null;
                showNext();
            } else if (next != null && next.callback == callback) {
                next = null;
            }
        }
    }

    void pauseTimeout(Callback callback) {
        synchronized (lock) {
            // The paused flag keeps a repeated pause or restore from acting twice; restoring
            // starts the full duration again.
            if (isCurrent(callback) && !current.paused) {
                current.paused = true;
                handler.removeCallbacksAndMessages(current);
            }
        }
    }

    void restoreTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback) && current.paused) {
                current.paused = false;
                schedule(current);
            }
        }
    }

    private boolean isCurrent(Callback callback) {
        return current != null && current.callback == callback;
    }

    private void showNext() {
        if (next != null) {
            current = next;
            next = null;
            current.callback.onShow();
        }
    }

    /**
     * Leaves current set; it is cleared only when the bar reports remove.
     */
    private void cancel(Record record, int event) {
        handler.removeCallbacksAndMessages(record);
        record.callback.onDismiss(event);
    }

    /** A duration above 0 is in ms; Snackbar's short and long lengths have their times, indefinite none. */
    private void schedule(Record record) {
        handler.removeCallbacksAndMessages(record);
        if (record.duration == Snackbar.LENGTH_INDEFINITE) {
            return;
        }
        // Snackbar's LENGTH_LONG is 0 and LENGTH_SHORT is -1, so 4000 gives 4000 ms, LENGTH_LONG
        // gives 2750 and LENGTH_SHORT gives 1500.
        int ms = record.duration > 0 ? record.duration : record.duration == Snackbar.LENGTH_LONG ? LONG_MS : SHORT_MS;
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), ms);
    }

    private void timeout(Record record) {
        synchronized (lock) {
            // Ignores a message for a record that is neither current nor waiting any more.
            if (current == record || next == record) {
                cancel(record, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT);
            }
        }
    }
}
