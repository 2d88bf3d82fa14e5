package com.zalmerio.android.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its owner weakly, so queued messages don't keep a finished
 * screen alive; handleMessage gets the owner, or null once it is gone.
 */
public abstract class WeakHandler<T> extends Handler {
    private final WeakReference<T> owner;

    public WeakHandler(T owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public final void handleMessage(Message msg) {
        handleMessage(owner.get(), msg);
    }

    protected abstract void handleMessage(T owner, Message msg);
}
