/*
 * Carries chat changes inside the app as local broadcasts on one action. A screen registers a
 * ChattingListener and keeps the receiver returned for unregistering. Posts pack the type's name
 * and two ids into the intent, and dispatch unpacks them into a ChattingEvent for the listener.
 */
package com.lanvalix.md.chat.event;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.sys.app.AppInfoUtils;

/**
 * Chat changes go to the screens that registered for them as local broadcasts.
 */
public final class ChatEventBus {

    private static final String ACTION = "com.lanvalix.md.chat.event.CHATTING";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_CONV_ID = "convId";
    private static final String EXTRA_MSG_ID = "msgId";

    private ChatEventBus() {
    }

    public static ChattingEventReceiver register(Context context, ChattingListener listener) {
        ChattingEventReceiver receiver = new ChattingEventReceiver(listener);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION));
        return receiver;
    }

    /**
     * Pass the same receiver that register returned, or the listener keeps getting events.
     */
    public static void unregister(Context context, ChattingEventReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Events without a conversation or message carry 0 for both ids, the same default dispatch
     * reads.
     */
    public static void postEvent(ChattingEventType type) {
        post(type, 0, 0);
    }

    public static void postMsgUpdate(long convId, long msgId) {
        post(ChattingEventType.MSG_UPDATE, convId, msgId);
    }

    public static void postCoinUpdate(long convId, long msgId) {
        post(ChattingEventType.COIN_UPDATE, convId, msgId);
    }

    private static void post(ChattingEventType type, long convId, long msgId) {
        Intent intent = new Intent(ACTION)
                .putExtra(EXTRA_TYPE, type.name())
                .putExtra(EXTRA_CONV_ID, convId)
                .putExtra(EXTRA_MSG_ID, msgId);
        // The application context lets any code post without a screen; only receivers in this
        // process get it.
        LocalBroadcastManager.getInstance(AppInfoUtils.getAppContext()).sendBroadcast(intent);
    }

    static void dispatch(Intent intent, ChattingListener listener) {
        // The type travels as its enum name, so a missing or unknown name makes valueOf throw.
        ChattingEventType type = ChattingEventType.valueOf(intent.getStringExtra(EXTRA_TYPE));
        listener.onChattingEvent(new ChattingEvent(type,
                intent.getLongExtra(EXTRA_CONV_ID, 0), intent.getLongExtra(EXTRA_MSG_ID, 0)));
    }
}
