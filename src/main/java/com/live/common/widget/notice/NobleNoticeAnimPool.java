package com.live.common.widget.notice;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/** The noble members' entrance notices of a room's gift layer: the container they show in. */
public class NobleNoticeAnimPool {

    private final WeakReference<ViewGroup> container;

    public NobleNoticeAnimPool(ViewGroup container) {
        this.container = new WeakReference<>(container);
    }

    public ViewGroup getContainer() {
        return container.get();
    }
}
