package com.zalmerio.android.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its owner weakly, so queued messages don't keep a finished
 * screen alive; handleMessage gets the owner, or null once it is gone.
 */
public abstract class WeakHandler extends Handler {
    private final WeakReference<Object> owner;

    public WeakHandler(Object owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public final void handleMessage(Message msg) {
        handleMessage(owner.get(), msg);
    }

    protected abstract void handleMessage(Object owner, Message msg);
}
