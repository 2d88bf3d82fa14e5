/*
 * A broadcast receiver that forwards every intent it receives, together with the listener given at
 * construction, to ChatEventBus.dispatch.
 */
package com.lanvalix.md.chat.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 信件事件统一响应接收器
 */
public class ChattingEventReceiver extends BroadcastReceiver {

    private ChattingListener listener;

    public ChattingEventReceiver(ChattingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ChatEventBus.dispatch(intent, listener);
    }
}
